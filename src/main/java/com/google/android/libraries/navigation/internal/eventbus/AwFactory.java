/*
 * Builds an aw on demand from four providers: a g_2 event bus, an od.f_2 value, e_2 settings and a
 * tj.a value. create stores the providers. Each call to a() asks every provider for its current
 * value through a() and passes the four, in that order, into the aw constructor. A new aw is
 * therefore made on every call, and the factory caches nothing.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class AwFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * The providers are kept instead of their values, so each lookup is deferred until a() runs.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> prefStoreProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<e_2> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;

    private AwFactory(com.google.android.libraries.navigation.internal.agp.a<g_2> provider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> provider2,
            com.google.android.libraries.navigation.internal.agp.a<e_2> provider3,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> provider4) {
        this.eventBusProvider = provider;
        this.prefStoreProvider = provider2;
        this.configProvider = provider3;
        this.clockProvider = provider4;
    }

    /**
     * This is the only way to build the factory, because the constructor is private; the arguments
     * are stored as given, with no null checks.
     */
    public static AwFactory create(com.google.android.libraries.navigation.internal.agp.a<g_2> provider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> provider2,
            com.google.android.libraries.navigation.internal.agp.a<e_2> provider3,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> provider4) {
        return new AwFactory(provider, provider2, provider3, provider4);
    }

    private final aw createAw() {
        // The providers are read in field order, event bus first, and their results go straight to
        // newAw.
        return newAw(this.eventBusProvider.a(), this.prefStoreProvider.a(), this.configProvider.a(), this.clockProvider.a());
    }

    private static aw newAw(g_2 eventBus, com.google.android.libraries.navigation.internal.od.f_2 prefStore, e_2 configSettings,
            com.google.android.libraries.navigation.internal.tj.a clock) {
        return new aw(eventBus, prefStore, configSettings, clock);
    }

    @Override
    public final Object a() {
        return createAw();
    }
}
