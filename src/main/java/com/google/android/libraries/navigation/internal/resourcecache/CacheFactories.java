/*
 * Holds one shared BitmapCacheFactory, created when the class first loads.
 */
package com.google.android.libraries.navigation.internal.resourcecache;

public final class CacheFactories {
    public static final BitmapCacheFactory factory;

    static {
        factory = new BitmapCacheFactory();
    }
}
