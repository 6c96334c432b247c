/*
 * Builds a new SecondaryCache on each a() call from a ConfigSettings and a PrefStore, both read
 * from providers at that moment rather than when the factory is created.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

/**
 * Factory for creating instances of {@link SecondaryCache}.
 */
public final class SecondaryCacheFactory implements f_2 {

    private final a<ConfigSettings> configProvider;
    /**
     * Despite its name this supplies the PrefStore passed as construct's second argument.
     */
    private final a<PrefStore> clockProvider;
    private SecondaryCacheFactory(a<ConfigSettings> configProvider,
                                  a<PrefStore> clockProvider) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Neither provider value is kept, so each call may see different settings.
     */
    private final SecondaryCache newSecondaryCache() {
        return construct(configProvider.a(), clockProvider.a());
    }

    public static SecondaryCacheFactory create(a<ConfigSettings> configProvider,
                                  a<PrefStore> clockProvider) {
        return new SecondaryCacheFactory(configProvider, clockProvider);
    }

    private static SecondaryCache construct(ConfigSettings config, PrefStore prefstore) {
        return new SecondaryCache(config, prefstore);
    }

    /**
     * Returns Object, so callers cast to SecondaryCache.
     */
    @Override
    public final Object a() {
        return newSecondaryCache();
    }
}
