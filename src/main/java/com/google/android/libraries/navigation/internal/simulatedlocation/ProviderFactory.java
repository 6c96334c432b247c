/*
 * Supplier that builds a new SimulatedLocationProvider on each get from five providers:
 * application, event bus, task factory, clock and executor registry. The providers are resolved
 * lazily in get rather than at construction, so each call returns a fresh provider built from
 * whatever the providers return then. Nothing is cached between calls, so two gets yield two
 * independent providers, each with its own task state.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.app.Application;

import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ProviderFactory implements Supplier {
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the EventBus that the built provider uses to post location events and to begin and
     * end simulation.
     */
    private final Provider<EventBus> locationSourceProvider;
    private final Provider<SimulatedLocationProvider.TaskFactory> taskFactoryProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<ExecutorRegistry> executorProvider;

    private ProviderFactory(Provider<Application> applicationProvider, Provider<EventBus> locationSourceProvider, Provider<SimulatedLocationProvider.TaskFactory> taskFactoryProvider, Provider<Clock> clockProvider, Provider<ExecutorRegistry> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    public static ProviderFactory create(Provider<Application> applicationProvider, Provider<EventBus> locationSourceProvider, Provider<SimulatedLocationProvider.TaskFactory> taskFactoryProvider, Provider<Clock> clockProvider, Provider<ExecutorRegistry> executorProvider) {
        return new ProviderFactory(applicationProvider, locationSourceProvider, taskFactoryProvider, clockProvider, executorProvider);
    }

    private final SimulatedLocationProvider buildProvider() {
        // Arguments are passed positionally in application, bus, task factory, clock, executor
        // order, which newProvider and the provider constructor expect.
        return newProvider(this.applicationProvider.get(), this.locationSourceProvider.get(), this.taskFactoryProvider.get(), this.clockProvider.get(), this.executorProvider.get());
    }

    /**
     * The task factory arrives as Object and is cast back; a value of any other type fails here
     * with ClassCastException.
     */
    private static SimulatedLocationProvider newProvider(Application application, EventBus eventBus, Object taskFactory, Clock clock, ExecutorRegistry executor) {
        return new SimulatedLocationProvider(application, eventBus, (SimulatedLocationProvider.TaskFactory) taskFactory, clock, executor);
    }

    @Override
    public final Object get() {
        return this.buildProvider();
    }
}
