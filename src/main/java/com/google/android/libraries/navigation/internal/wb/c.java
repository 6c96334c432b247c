/*
 * Factory for a that holds one provider for each constructor argument and reads them lazily. Each
 * call to a() asks all six providers for a value and builds a new a from them, so no handler is
 * shared between calls. Providers are read only in a(), not in create, so their values can differ
 * from one call to the next.
 */
package com.google.android.libraries.navigation.internal.wb;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;

import java.util.concurrent.Executor;

/**
 * Creates {@link a} instances from their providers.
 */
public final class c implements f_2 {

    /**
     * Providers stored as given by create; each is read once per a() call through its own a().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> context;
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBus;
    private final com.google.android.libraries.navigation.internal.agp.a<e_2> config;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> clock;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> executor;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.e_2> featureFlags;

    /**
     * Private, so create is the only way to obtain a factory; the constructor only stores the
     * providers.
     */
    private c(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> context,
            com.google.android.libraries.navigation.internal.agp.a<g_2> eventBus,
            com.google.android.libraries.navigation.internal.agp.a<e_2> config,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> clock,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executor,
                                  com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.e_2> featureFlags) {
        this.context = context;
        this.eventBus = eventBus;
        this.config = config;
        this.clock = clock;
        this.executor = executor;
        this.featureFlags = featureFlags;
    }

    /**
     * Stores the six providers without reading them, so building the factory does not trigger any
     * of their work.
     */
    public static c create(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> context,
            com.google.android.libraries.navigation.internal.agp.a<g_2> eventBus,
            com.google.android.libraries.navigation.internal.agp.a<e_2> config,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> clock,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executor,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.e_2> featureFlags) {
        return new c(context, eventBus, config, clock, executor,
                featureFlags);
    }

    /**
     * Reads the providers in constructor order: context, eventBus, config, clock, executor,
     * featureFlags; the order matters only if a provider's a() has side effects.
     */
    private final a createHandler() {
        return newHandler(context.a(), eventBus.a(), config.a(), clock.a(),
                executor.a(), featureFlags.a());
    }

    /**
     * Static, so it depends only on its arguments and creates a fresh a each time.
     */
    private static a newHandler(com.google.android.libraries.navigation.internal.tj.a context, g_2 eventBus, e_2 config,
            com.google.android.libraries.navigation.internal.ek.a clock, Executor executor,
            com.google.android.libraries.navigation.internal.ob.e_2 featureFlags) {
        return new a(context, eventBus, config, clock, executor, featureFlags);
    }

    @Override
    public final Object a() {
        return createHandler();
    }
}
