/*
 * Failure categories reported to listeners, including a vehicle that is not found and backend
 * connectivity problems.
 */
package com.google.android.libraries.navigation.internal.auth;

public enum ErrorCode {
    DEFAULT,
    UNKNOWN_ERROR,
    VEHICLE_NOT_FOUND,
    BACKEND_CONNECTIVITY_ERROR;
}
