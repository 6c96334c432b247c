/*
 * Shares one DisposableRegistryProvider; that provider still creates a new registry per call.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public final class DisposableRegistryModule {
   public static final DisposableRegistryProvider INSTANCE = new DisposableRegistryProvider();
}
