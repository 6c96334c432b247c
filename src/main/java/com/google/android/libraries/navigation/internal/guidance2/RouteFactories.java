/*
 * Holds one shared RouteRegistryFactory in a static field for callers.
 */
package com.google.android.libraries.navigation.internal.guidance2;

public final class RouteFactories {
   public static final RouteRegistryFactory registryFactory = new RouteRegistryFactory();
}
