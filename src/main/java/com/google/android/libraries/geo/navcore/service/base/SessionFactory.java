/*
 * Produces a fresh NavigationParams on every call to a(), built from a Dispatcher and a
 * GuidanceController fetched from their providers at that moment; nothing is cached between calls.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.audio.GuidanceController;
import com.google.android.libraries.navigation.internal.eventbus.Dispatcher;

public final class SessionFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Dispatcher> clockProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<GuidanceController> routeProvider;

    /**
     * Private; create is the only way to obtain a factory, and it stores both providers without
     * resolving them.
     */
    private SessionFactory(com.google.android.libraries.navigation.internal.agp.a<Dispatcher> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<GuidanceController> routeProvider) {
        this.clockProvider = clockProvider;
        this.routeProvider = routeProvider;
    }

    private static NavigationParams build(Dispatcher dispatcher, GuidanceController guidanceController) {
        return new NavigationParams(dispatcher, guidanceController);
    }

    private final NavigationParams newInstance() {
        // clockProvider.a() is evaluated before routeProvider.a(), matching the
        // Dispatcher-then-GuidanceController argument order passed to NavigationParams.
        return build(this.clockProvider.a(), this.routeProvider.a());
    }

    public static SessionFactory create(com.google.android.libraries.navigation.internal.agp.a<Dispatcher> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<GuidanceController> routeProvider) {
        return new SessionFactory(clockProvider, routeProvider);
    }

    @Override
    public final Object a() {
        return newInstance();
    }
}
