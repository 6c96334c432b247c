/*
 * Supplies a new StateHolder each time a() is called, fetching an e_2 from the injected provider
 * and handing it to the StateHolder constructor. Instances come only from create, because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.ij;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class StateProviderFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<e_2> provider;

    private StateProviderFactory(com.google.android.libraries.navigation.internal.agp.a<e_2> configSettings) {
        this.provider = configSettings;
    }

    public static StateProviderFactory create(com.google.android.libraries.navigation.internal.agp.a<e_2> configSettings) {
        return new StateProviderFactory(configSettings);
    }

    private final StateHolder buildState() {
        // provider.a() runs on every call, so no e_2 value is kept between builds.
        return newState(provider.a());
    }

    private static StateHolder newState(e_2 configSettings) {
        return new StateHolder(configSettings);
    }

    @Override
    public final Object a() {
        return buildState();
    }
}
