/*
 * Supplies a SessionRecorder on each get(). provideClient reads the current time source and
 * enabled flag from their providers. It hands them, with the two logger providers still
 * unresolved, to TelemetryModule.createMetricsClient. When the flag is true that method builds a
 * LazyMetricsRecorder over the MetricsLogger provider; when it is false it returns the recorder
 * from the fallback provider. The result passes through Bindings.bind before it is returned.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.metrics.InMemoryMetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.MetricsLogger;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.time.TimeSource;

/**
 * Factory for {@link SessionRecorder}.
 * Provides a metricsClient object.
 */
public final class ClientFactory implements Supplier {

    /**
     * Handed on unresolved and never called here; only the LazyMetricsRecorder built in the
     * enabled case receives it.
     */
    private final Provider<MetricsLogger> configProvider;
    /**
     * Resolved only when the enabled flag is false.
     */
    private final Provider<InMemoryMetricsRecorder> fallbackProvider;
    private final Provider<TimeSource> timeSourceProvider;
    /**
     * Unboxed to boolean in provideClient, so a null from this provider would throw
     * NullPointerException.
     */
    private final Provider<Boolean> enabledProvider;

    private ClientFactory(Provider<MetricsLogger> configProvider,
                          Provider<InMemoryMetricsRecorder> fallbackProvider, Provider<TimeSource> timeSourceProvider,
                          Provider<Boolean> enabledProvider) {
        this.configProvider = configProvider;
        this.fallbackProvider = fallbackProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.enabledProvider = enabledProvider;
    }

    /**
     * Stores the providers without calling any of them; nothing is resolved until get().
     */
    public static ClientFactory create(Provider<MetricsLogger> configProvider,
                                       Provider<InMemoryMetricsRecorder> fallbackProvider, Provider<TimeSource> timeSourceProvider,
                                       Provider<Boolean> enabledProvider) {
        return new ClientFactory(configProvider, fallbackProvider, timeSourceProvider,
                enabledProvider);
    }

    /**
     * Reads the time source and flag again on every call, so each get() uses whatever the
     * providers return at that moment.
     */
    private final SessionRecorder provideClient() {
        return buildClient(configProvider, fallbackProvider, timeSourceProvider.get(),
                enabledProvider.get());
    }

    private static SessionRecorder buildClient(
            Provider<MetricsLogger> configProvider, Provider<InMemoryMetricsRecorder> fallbackProvider,
            TimeSource timeSource, boolean enabled) {
        return Bindings.bind(TelemetryModule.createMetricsClient(configProvider, fallbackProvider, timeSource,
                enabled));
    }

    @Override

    public final Object get() {
        return provideClient();

    }
}
