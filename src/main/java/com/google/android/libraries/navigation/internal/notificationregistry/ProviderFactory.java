/*
 * Builds a FlagSource on demand: a() calls createHandler, which takes the ConfigSettings returned
 * by provider.a() and hands it to wrapSource. Every a() call therefore yields a new FlagSource
 * bound to the settings supplied at that moment.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;

public final class ProviderFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider;

    private ProviderFactory(com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    public static ProviderFactory create(com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider) {
        return new ProviderFactory(provider);
    }

    private final FlagSource createHandler() {
        return wrapSource(this.provider.a());
    }

    private static FlagSource wrapSource(ConfigSettings configSettings) {
        return new FlagSource(configSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.afs.f_2
    public final Object a() {
        return createHandler();
    }
}
