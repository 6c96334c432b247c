/*
 * Enum with two states, AUTHORIZED and UNAUTHORIZED, for authorization status.
 */
package com.brarilio.android.identity.manager

enum class AuthStatus {
    AUTHORIZED,
    UNAUTHORIZED
}
