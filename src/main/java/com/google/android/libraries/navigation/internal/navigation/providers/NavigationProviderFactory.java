/*
 * Builds a new NetworkMetricService on each get() call from eight injected providers. newInstance
 * only stores the providers. get() calls createNavigator, which resolves most providers right
 * away, wraps the NetworkConfigurations provider in a lazy handle and passes the SamplingConfig
 * provider on unresolved. newNavigator then hands everything to the service constructor in that
 * same order. No state is kept between calls apart from the providers themselves.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.metrics.CheckInUiState;

import java.util.concurrent.Executor;

public final class NavigationProviderFactory implements com.google.android.libraries.navigation.internal.afs.Factory {
    /**
     * The field names do not follow the stored types; cacheProvider supplies NetworkConfigurations
     * and is the only provider wrapped lazily in createNavigator.
     */
    private final com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations> cacheProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<UpcomingDashState> eventsProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<CheckInUiState> networkProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> settingsProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<bf> threadPoolProvider;
    /**
     * This goes to the service as a provider rather than a value, so each SamplingConfig lookup is
     * left to the service.
     */
    private final com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeoutProvider;

    /**
     * The parameter order differs from the field declaration order and must match newInstance and
     * newNavigator, because both forward their arguments by position.
     */
    private NavigationProviderFactory(com.google.android.libraries.navigation.internal.agp.Provider<CheckInUiState> network, com.google.android.libraries.navigation.internal.agp.Provider<Context> context, com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> settings, com.google.android.libraries.navigation.internal.agp.Provider<bf> threadPool, com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations> cache, com.google.android.libraries.navigation.internal.agp.Provider<UpcomingDashState> events, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeout, com.google.android.libraries.navigation.internal.agp.Provider<Executor> executor) {
        this.networkProvider = network;
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.threadPoolProvider = threadPool;
        this.cacheProvider = cache;
        this.eventsProvider = events;
        this.timeoutProvider = timeout;
        this.executorProvider = executor;
    }

    /**
     * This is the static entry point; the arguments are stored unresolved, so no dependency is
     * created until get() is called.
     */
    public static NavigationProviderFactory newInstance(com.google.android.libraries.navigation.internal.agp.Provider<CheckInUiState> network, com.google.android.libraries.navigation.internal.agp.Provider<Context> context, com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> settings, com.google.android.libraries.navigation.internal.agp.Provider<bf> threadPool, com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations> cache, com.google.android.libraries.navigation.internal.agp.Provider<UpcomingDashState> events, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeout, com.google.android.libraries.navigation.internal.agp.Provider<Executor> executor) {
        return new NavigationProviderFactory(network, context, settings, threadPool, cache, events, timeout, executor);
    }

    /**
     * The eager dependencies are resolved on every call, so two get() calls yield two services.
     * The cache goes through DoubleCheck.lazy, so NetworkConfigurations is fetched only when that
     * handle is first read.
     */
    private NetworkMetricService createNavigator() {
        return newNavigator(this.networkProvider.get(), this.contextProvider.get(), this.settingsProvider.get(), this.threadPoolProvider.get(), com.google.android.libraries.navigation.internal.afs.DoubleCheck.lazy(this.cacheProvider), this.eventsProvider.get(), this.timeoutProvider, this.executorProvider.get());
    }

    /**
     * events arrives typed as Object and is cast back to UpcomingDashState; the generic type of
     * eventsProvider guarantees that type for values coming from createNavigator.
     */
    private static NetworkMetricService newNavigator(CheckInUiState network, Context context, com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle settings, bf threadPool, com.google.android.libraries.navigation.internal.afr.Lazy<NetworkConfigurations> cache, Object events, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeout, Executor executor) {
        return new NetworkMetricService(network, context, settings, threadPool, cache, (UpcomingDashState) events, timeout, executor);
    }

    /**
     * This is the Factory entry point and returns a fresh NetworkMetricService on each call.
     */
    @Override
    public final Object get() {
        return createNavigator();
    }
}
