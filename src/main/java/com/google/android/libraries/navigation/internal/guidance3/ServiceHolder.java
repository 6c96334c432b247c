/*
 * Holds one shared ConnectivityCheckerFactory, created when the class initializes.
 */
package com.google.android.libraries.navigation.internal.guidance3;

public final class ServiceHolder {
    public static final ConnectivityCheckerFactory factory = new ConnectivityCheckerFactory();
}
