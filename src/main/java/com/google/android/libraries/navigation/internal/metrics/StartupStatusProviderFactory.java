/*
 * Dependency factory that, on each a(), creates a new StartupStatusProvider, passes it to
 * MetricsStarter.start with the application, the startup provider, an executor and a
 * StartupScheduler, and returns it. The application, executor and scheduler are resolved from
 * their providers on every call, while startupProvider is handed over unresolved.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.startup.StartupScheduler;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

public final class StartupStatusProviderFactory implements f_2 {
    private final a<Application> applicationProvider;
    private final a<Executor> executorProvider;
    private final a<ah<Object>> startupProvider;
    private final a<StartupScheduler> registryProvider;

    /**
     * Parameters come in the order application, startup, executor, registry, which differs from
     * the field declaration order; create uses the same order.
     */
    private StartupStatusProviderFactory(a<Application> applicationProvider, a<ah<Object>> startupProvider, a<Executor> executorProvider, a<StartupScheduler> registryProvider) {
        this.applicationProvider = applicationProvider;
        this.startupProvider = startupProvider;
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
    }

    public static StartupStatusProviderFactory create(a<Application> applicationProvider, a<ah<Object>> startupProvider, a<Executor> executorProvider, a<StartupScheduler> registryProvider) {
        return new StartupStatusProviderFactory(applicationProvider, startupProvider, executorProvider, registryProvider);
    }

    private final StartupStatusProvider newStartupStatusProvider() {
        StartupStatusProvider newInstance = new StartupStatusProvider();
        // Arguments are evaluated left to right, so the application is resolved before the
        // executor and the scheduler; if one resolution throws, the new provider is never
        // returned.
        MetricsStarter.start(newInstance, applicationProvider.a(), startupProvider, executorProvider.a(), registryProvider.a());
        return newInstance;
    }

    @Override
    public final Object a() {
        // Each call yields a separate StartupStatusProvider.
        return newStartupStatusProvider();
    }
}
