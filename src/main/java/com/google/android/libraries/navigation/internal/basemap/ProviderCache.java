/*
 * Single-slot static cache mapping the most recently seen settings object to the NavigationConfig
 * built for it; there is no per-key map, so alternating calls rebuild each time.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.zt.ak;

public class ProviderCache {
    private static com.google.android.libraries.navigation.internal.ne.e_2 cachedSource;
    private static com.google.android.libraries.navigation.internal.eu.p cachedProvider;

    private ProviderCache() {
    }

    // Builds a new provider only when a different settings instance is passed.
    public static com.google.android.libraries.navigation.internal.eu.p get(com.google.android.libraries.navigation.internal.ne.e_2 config) {
        // The lock on the class keeps cachedSource and cachedProvider updated as a pair, so no
        // thread sees one without the other.
        synchronized (ProviderCache.class) {
            com.google.android.libraries.navigation.internal.eu.p current = cachedProvider;
            // Comparison is by identity, not equals: get(A), get(A), get(B), get(A) builds three
            // configs, and an equal but distinct settings object also triggers a rebuild.
            if (config != cachedSource) {
                current = create(config);
                cachedSource = config;
                cachedProvider = current;
            }
            return ak.a(current);
        }
    }

    private static com.google.android.libraries.navigation.internal.eu.p create(com.google.android.libraries.navigation.internal.ne.e_2 config) {
        return new NavigationConfig(config);
    }
}
