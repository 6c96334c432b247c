/*
 * Injection factory that builds a new MemoryTrimmer on each get() from eleven providers. Nine of
 * them are resolved at that call. The MemoryConfigurations and SamplingConfig providers travel on
 * without being read here.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.content.Context;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig;
import com.google.android.libraries.navigation.internal.async.RouteRequest;
import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.deferred.Deferred;
import com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.metrics3.MetricsLogger;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class MemoryServiceFactory implements Factory {
    private final Provider<MetricsLogger> metricsLogger;
    private final Provider<Clock> clock;
    private final Provider<Context> context;
    private final Provider<AppStateMonitor> appStateMonitor;
    private final Provider<RouteRequest> routeRequest;
    /**
     * Wrapped by Providers.wrap into a Deferred before reaching MemoryTrimmer.
     */
    private final Provider<MemoryConfigurations> memoryConfigurations;
    /**
     * Resolved on every get(), so each MemoryTrimmer receives whatever MemoryListener this
     * provider returns at that moment.
     */
    private final Provider<MemoryListener> memoryListener;
    private final Provider<DisposableRegistry> disposableRegistry;
    /**
     * Kept as a provider all the way into MemoryTrimmer; its value is never read in this factory.
     */
    private final Provider<SamplingConfig> samplingConfig;
    private final Provider<Executor> executor;
    /**
     * Resolving this gives a Lazy<Boolean>, so the flag itself is not evaluated by this factory.
     */
    private final Provider<Lazy<Boolean>> enabled;

    private MemoryServiceFactory(Provider<MetricsLogger> metricsLogger, Provider<Clock> clock, Provider<Context> context, Provider<AppStateMonitor> appStateMonitor, Provider<RouteRequest> routeRequest, Provider<MemoryConfigurations> memoryConfigurations, Provider<MemoryListener> memoryListener, Provider<DisposableRegistry> disposableRegistry, Provider<SamplingConfig> samplingConfig, Provider<Executor> executor, Provider<Lazy<Boolean>> enabled) {
        this.metricsLogger = metricsLogger;
        this.clock = clock;
        this.context = context;
        this.appStateMonitor = appStateMonitor;
        this.routeRequest = routeRequest;
        this.memoryConfigurations = memoryConfigurations;
        this.memoryListener = memoryListener;
        this.disposableRegistry = disposableRegistry;
        this.samplingConfig = samplingConfig;
        this.executor = executor;
        this.enabled = enabled;
    }

    @Override
    public final Object get() {
        return this.provide();
    }

    private final MemoryTrimmer provide() {
        // Java evaluates these arguments left to right, so metricsLogger is resolved first and
        // enabled last; memoryConfigurations and samplingConfig get no get() call.
        return MemoryServiceFactory.createInstance(this.metricsLogger.get(), this.clock.get(), this.context.get(), this.appStateMonitor.get(), this.routeRequest.get(), Providers.wrap(this.memoryConfigurations), this.memoryListener.get(), this.disposableRegistry.get(), this.samplingConfig, this.executor.get(), this.enabled.get());
    }

    /**
     * Static entry point; the constructor is private and only stores the providers in the same
     * order, without resolving any of them.
     */
    public static MemoryServiceFactory create(Provider<MetricsLogger> metricsLoggerProvider, Provider<Clock> clockProvider, Provider<Context> contextProvider, Provider<AppStateMonitor> appStateMonitorProvider, Provider<RouteRequest> routeRequestProvider, Provider<MemoryConfigurations> memoryConfigurationsProvider, Provider<MemoryListener> memoryListenerProvider, Provider<DisposableRegistry> disposableRegistryProvider, Provider<SamplingConfig> samplingConfigProvider, Provider<Executor> executorProvider, Provider<Lazy<Boolean>> enabledProvider) {
        return new MemoryServiceFactory(metricsLoggerProvider, clockProvider, contextProvider, appStateMonitorProvider, routeRequestProvider, memoryConfigurationsProvider, memoryListenerProvider, disposableRegistryProvider, samplingConfigProvider, executorProvider, enabledProvider);
    }

    /**
     * appStateMonitor and memoryListener arrive as Object and are cast back; provide() passes them
     * from typed providers, so the casts match.
     */
    private static MemoryTrimmer createInstance(MetricsLogger metricsLogger, Clock clock, Context context, Object appStateMonitor, RouteRequest routeRequest, Deferred<MemoryConfigurations> memoryConfigurations, Object memoryListener, DisposableRegistry disposableRegistry, Provider<SamplingConfig> samplingConfig, Executor executor, Lazy<Boolean> lazy) {
        // Arguments reach MemoryTrimmer in the same order that createInstance receives them.
        return new MemoryTrimmer(metricsLogger, clock, context, (AppStateMonitor) appStateMonitor, routeRequest, memoryConfigurations, (MemoryListener) memoryListener, disposableRegistry, samplingConfig, executor, lazy);
    }
}
