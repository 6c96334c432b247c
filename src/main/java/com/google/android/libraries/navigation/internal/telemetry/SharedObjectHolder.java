/*
 * Holds one shared SharedObjectProvider instance, created when the class initializes.
 */
package com.google.android.libraries.navigation.internal.telemetry;

public final class SharedObjectHolder {
    public static final SharedObjectProvider INSTANCE = new SharedObjectProvider();
}
