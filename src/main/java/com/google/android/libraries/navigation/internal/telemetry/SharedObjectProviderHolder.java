/*
 * Holds one shared LogSourceNameProvider instance, created when the class initializes.
 */
package com.google.android.libraries.navigation.internal.telemetry;

public final class SharedObjectProviderHolder {
    public static final LogSourceNameProvider INSTANCE = new LogSourceNameProvider();
}
