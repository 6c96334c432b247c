/*
 * Supplier that builds a new RouteFetcher on each get(). It reads the application, executor and
 * clock from their providers at that moment, not when the factory itself is created.
 */
package com.google.android.libraries.navigation.internal.reroute2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.factories.Supplier;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class RouteFetcherFactory implements Supplier {

    private final Provider<Application> applicationProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Supplies the Clock that RouteFetcher uses as its source of the current time.
     */
    private final Provider<Clock> routeConfigProvider;

    private RouteFetcherFactory(Provider<Application> comHereAndroidSdkMainApplicationProvider,
        Provider<Executor> ioExecutorProvider,
        Provider<Clock> taskProfilerProvider) {
        this.applicationProvider = comHereAndroidSdkMainApplicationProvider;
        this.executorProvider = ioExecutorProvider;
        this.routeConfigProvider = taskProfilerProvider;
    }

    /**
     * The constructor is private, so instances come only from this method.
     */
    public static RouteFetcherFactory create(Provider<Application> comHereAndroidSdkMainApplicationProvider,
        Provider<Executor> ioExecutorProvider,
        Provider<Clock> taskProfilerProvider) {
        return new RouteFetcherFactory(comHereAndroidSdkMainApplicationProvider, ioExecutorProvider, taskProfilerProvider);
    }

    private final RouteFetcher createInstance() {
        return newRouteFetcher(applicationProvider.get(), executorProvider.get(), routeConfigProvider.get());
    }

    private static RouteFetcher newRouteFetcher(Application application, Executor executor, Clock routeConfig) {
        return new RouteFetcher(application, executor, routeConfig);
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Supplier
    public final Object get() {
        return createInstance();
    }
}
