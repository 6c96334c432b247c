/*
 * Builds a new StartupTracer on each get() from six providers. The client, the scheduler and the
 * executor are resolved at once. The configurations and the transmit-package CheckInUiState are
 * wrapped with DoubleCheck.lazy, and the SamplingConfig provider is passed on unresolved, so these
 * three are read only when the tracer or its reporter asks for them.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afr.Lazy;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.metrics.CheckInUiState;

import java.util.concurrent.Executor;

public final class StartupTracerFactory implements com.google.android.libraries.navigation.internal.afs.Factory {
    /**
     * The field names do not match the stored types: cacheProvider supplies the transmit-package
     * CheckInUiState, timestampsProvider the startup configurations, and tracerProvider the
     * scheduler that is passed as beaconScheduler.
     */
    private final com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.transmit.CheckInUiState> cacheProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<CheckInUiState> clientProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<StartupConfigurationsBase> timestampsProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeoutsProvider;
    private final com.google.android.libraries.navigation.internal.agp.Provider<bf> tracerProvider;

    /**
     * The argument order must match newInstance and newTracer, which forward by position. The two
     * CheckInUiState types are separate classes from different packages, so swapping client and
     * cache does not compile.
     */
    private StartupTracerFactory(com.google.android.libraries.navigation.internal.agp.Provider<CheckInUiState> client, com.google.android.libraries.navigation.internal.agp.Provider<bf> tracer, com.google.android.libraries.navigation.internal.agp.Provider<Executor> executor, com.google.android.libraries.navigation.internal.agp.Provider<StartupConfigurationsBase> timestamps, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeouts, com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.transmit.CheckInUiState> cache) {
        this.clientProvider = client;
        this.tracerProvider = tracer;
        this.executorProvider = executor;
        this.timestampsProvider = timestamps;
        this.timeoutsProvider = timeouts;
        this.cacheProvider = cache;
    }

    /**
     * This only stores the providers; nothing is resolved until get() is called.
     */
    public static StartupTracerFactory newInstance(com.google.android.libraries.navigation.internal.agp.Provider<CheckInUiState> client, com.google.android.libraries.navigation.internal.agp.Provider<bf> tracer, com.google.android.libraries.navigation.internal.agp.Provider<Executor> executor, com.google.android.libraries.navigation.internal.agp.Provider<StartupConfigurationsBase> timestamps, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> timeouts, com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.transmit.CheckInUiState> cache) {
        return new StartupTracerFactory(client, tracer, executor, timestamps, timeouts, cache);
    }

    private StartupTracer createTracer() {
        // DoubleCheck.lazy wraps a provider in a handle that defers and memoizes its first get, so
        // the configurations are resolved at the first trace rather than when the tracer is built.
        return newTracer(this.clientProvider.get(), this.tracerProvider.get(), this.executorProvider.get(), com.google.android.libraries.navigation.internal.afs.DoubleCheck.lazy(this.timestampsProvider), this.timeoutsProvider, com.google.android.libraries.navigation.internal.afs.DoubleCheck.lazy(this.cacheProvider));
    }

    private static StartupTracer newTracer(CheckInUiState clientFactory, bf beaconScheduler, Executor executor, Lazy<StartupConfigurationsBase> configurationsProvider, com.google.android.libraries.navigation.internal.agp.Provider<TelemetryProtos.SamplingConfig> metricTimeouts, Lazy<com.google.android.libraries.navigation.internal.transmit.CheckInUiState> clearcutLoggerProvider) {
        return new StartupTracer(clientFactory, beaconScheduler, executor, configurationsProvider, metricTimeouts, clearcutLoggerProvider);
    }

    /**
     * Returns a new StartupTracer on each call, and each tracer builds its own reporter.
     */
    @Override
    public final Object get() {
        return createTracer();
    }
}
