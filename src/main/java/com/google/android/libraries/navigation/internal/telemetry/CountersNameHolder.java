/*
 * Holds one shared CountersNameProvider instance, created when the class initializes.
 */
package com.google.android.libraries.navigation.internal.telemetry;

public final class CountersNameHolder {
    public static final CountersNameProvider INSTANCE = new CountersNameProvider();
}
