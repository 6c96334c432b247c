/*
 * Builds a ProfileRegistry on demand: a() calls createCache, which takes the ConfigSettings
 * returned by provider.a() and hands it to wrapSource. Every a() call therefore yields a new
 * registry, bound to whatever settings the provider gives at that moment.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;

public final class CacheFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider;

    private CacheFactory(com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    public static CacheFactory create(com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider) {
        return new CacheFactory(provider);
    }

    private final ProfileRegistry createCache() {
        return wrapSource(this.provider.a());
    }

    private static ProfileRegistry wrapSource(ConfigSettings configSettings) {
        return new ProfileRegistry(configSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.afs.f_2
    public final Object a() {
        return createCache();
    }
}
