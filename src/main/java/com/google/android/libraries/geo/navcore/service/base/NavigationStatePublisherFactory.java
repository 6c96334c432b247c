/*
 * Creates a new NavigationStatePublisher on every call to a(), drawing its ConnectivityListener
 * and SessionRecorder from their providers at that moment. The LocationSource provider is handled
 * differently: statsProvider.a() is not called here. Instead, statsProvider is passed through
 * afs.c.b and the resulting afr.a object goes to the publisher, which calls a() on it inside each
 * session callback.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityListener;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public final class NavigationStatePublisherFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ConnectivityListener> loggerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<LocationSource> statsProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> eventLoggerProvider;

    /**
     * Private; instances come only from create, which stores the three providers without resolving
     * any of them.
     */
    private NavigationStatePublisherFactory(com.google.android.libraries.navigation.internal.agp.a<ConnectivityListener> loggerProvider,
            com.google.android.libraries.navigation.internal.agp.a<LocationSource> statsProvider,
            com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> eventLoggerProvider) {
        this.loggerProvider = loggerProvider;
        this.statsProvider = statsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    private static NavigationStatePublisher build(ConnectivityListener logger,
            com.google.android.libraries.navigation.internal.afr.a<LocationSource> stats,
            SessionRecorder eventLogger) {
        return new NavigationStatePublisher(logger, stats, eventLogger);
    }

    private final NavigationStatePublisher newInstance() {
        // Java evaluates these arguments left to right, so loggerProvider.a() runs first, the
        // stats wrapping second and eventLoggerProvider.a() last.
        return build(this.loggerProvider.a(),
                com.google.android.libraries.navigation.internal.afs.c.b(this.statsProvider),
                this.eventLoggerProvider.a());
    }

    public static NavigationStatePublisherFactory create(com.google.android.libraries.navigation.internal.agp.a<ConnectivityListener> loggerProvider,
            com.google.android.libraries.navigation.internal.agp.a<LocationSource> statsProvider,
            com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> eventLoggerProvider) {
        return new NavigationStatePublisherFactory(loggerProvider, statsProvider, eventLoggerProvider);
    }

    @Override
    public final Object a() {
        return newInstance();
    }
}
