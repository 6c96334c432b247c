/*
 * Builds a StartupMetricService on each get() from an ActivityLifecycle value, a StartupTracer
 * provider and a Boolean provider. Only the ActivityLifecycle is resolved during get(). The other
 * two are passed as providers, so no StartupTracer is created and no flag is read while the
 * service is being built.
 */
package com.google.android.libraries.navigation.internal.startup;

public final class StartupTracerProviderFactory implements com.google.android.libraries.navigation.internal.afs.Factory {
    private final com.google.android.libraries.navigation.internal.agp.Provider<Boolean> androidFlagsProvider;
    /**
     * This supplies the ActivityLifecycle instance, the only dependency resolved eagerly.
     */
    private final com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<StartupTracer> tracerProvider;

    /**
     * The parameter order (config, tracer, androidFlags) differs from the field declaration order,
     * and newInstance forwards it unchanged.
     */
    private StartupTracerProviderFactory(com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> config, com.google.android.libraries.navigation.internal.agp.Provider<StartupTracer> tracer, com.google.android.libraries.navigation.internal.agp.Provider<Boolean> androidFlags) {
        this.configProvider = config;
        this.tracerProvider = tracer;
        this.androidFlagsProvider = androidFlags;
    }

    public static StartupTracerProviderFactory newInstance(com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> config, com.google.android.libraries.navigation.internal.agp.Provider<StartupTracer> tracer, com.google.android.libraries.navigation.internal.agp.Provider<Boolean> androidFlags) {
        return new StartupTracerProviderFactory(config, tracer, androidFlags);
    }

    private StartupMetricService createProvider() {
        // tracerProvider and androidFlagsProvider go through as providers, so StartupMetricService
        // decides when to call them.
        return newProvider(this.configProvider.get(), this.tracerProvider, this.androidFlagsProvider);
    }

    private static StartupMetricService newProvider(com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle configProvider, com.google.android.libraries.navigation.internal.agp.Provider<StartupTracer> tracerProvider, com.google.android.libraries.navigation.internal.agp.Provider<Boolean> androidFlagsProvider) {
        return new StartupMetricService(configProvider, tracerProvider, androidFlagsProvider);
    }

    @Override
    public final Object get() {
        return createProvider();
    }
}
