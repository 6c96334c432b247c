/*
 * Factory, exposed through f_2.a(), that builds a new ViewRendererRegistry on each call. The
 * clock, the FlushScheduler and the Session are resolved from their providers at build time. The
 * LoggingConfig provider is passed unresolved, so the registry reads the verbose-logging flag only
 * when it creates its default renderer.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ViewRegistryProvider implements f_2 {
    private final a<Clock> tileSourceProvider;
    private final a<FlushScheduler> flushSchedulerProvider;
    private final a<LoggingConfig> configProvider;
    private final a<Session> managerProvider;

    private ViewRegistryProvider(a<Clock> tileSourceProvider, a<FlushScheduler> flushSchedulerProvider, a<LoggingConfig> configProvider, a<Session> managerProvider) {
        this.tileSourceProvider = tileSourceProvider;
        this.flushSchedulerProvider = flushSchedulerProvider;
        this.configProvider = configProvider;
        this.managerProvider = managerProvider;
    }

    public static ViewRegistryProvider create(a<Clock> tileSourceProvider, a<FlushScheduler> flushSchedulerProvider, a<LoggingConfig> configProvider, a<Session> managerProvider) {
        return new ViewRegistryProvider(tileSourceProvider, flushSchedulerProvider, configProvider, managerProvider);
    }

    private final ViewRendererRegistry createRegistry() {
        // Each call asks flushSchedulerProvider for a scheduler. If that provider builds a new one
        // per call, as FlushSchedulerProvider does, each registry gets its own flush task.
        return newInstance(this.tileSourceProvider.a(), this.flushSchedulerProvider.a(), this.configProvider, this.managerProvider.a());
    }

    private static ViewRendererRegistry newInstance(Clock tileSource, FlushScheduler flushScheduler, a<LoggingConfig> configProvider, Session rendererFactory) {
        return new ViewRendererRegistry(tileSource, flushScheduler, configProvider, rendererFactory);
    }

    @Override
    public final Object a() {
        // Returns a new registry on every call; caching, if any, is up to the caller.
        return createRegistry();
    }
}
