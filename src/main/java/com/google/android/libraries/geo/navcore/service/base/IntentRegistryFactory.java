/*
 * Creates IntentRegistry instances on demand: each call to a() asks sinkProvider.a() for a
 * NavigationModeController and wraps it in a new registry, with nothing cached between calls.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class IntentRegistryFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<NavigationModeController> sinkProvider;

    /**
     * The constructor is private, so instances come only from create, which stores the provider
     * without resolving it.
     */
    private IntentRegistryFactory(com.google.android.libraries.navigation.internal.agp.a<NavigationModeController> sinkProvider) {
        this.sinkProvider = sinkProvider;
    }

    private static IntentRegistry build(NavigationModeController sink) {
        return new IntentRegistry(sink);
    }

    private final IntentRegistry newInstance() {
        return build(this.sinkProvider.a());
    }

    public static IntentRegistryFactory create(com.google.android.libraries.navigation.internal.agp.a<NavigationModeController> sinkProvider) {
        return new IntentRegistryFactory(sinkProvider);
    }

    @Override
    public final Object a() {
        return newInstance();
    }
}
