/*
 * Builds StateHandleImpl instances from a StateSource provider, a kg.c provider and a tj.a
 * provider. create only stores the three providers. Each call to a() asks every provider for a
 * value and constructs a new handle from them.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.navstate3.StateSource;

public final class StateHandleFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<StateSource> stateSourceProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kg.c> clockProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> storageProvider;

    private StateHandleFactory(com.google.android.libraries.navigation.internal.agp.a<StateSource> stateSourceProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kg.c> clockProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> storageProvider) {
        this.stateSourceProvider = stateSourceProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
    }

    public static StateHandleFactory create(com.google.android.libraries.navigation.internal.agp.a<StateSource> stateSourceProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kg.c> clockProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> storageProvider) {
        return new StateHandleFactory(stateSourceProvider, clockProvider, storageProvider);
    }

    /**
     * Providers are read in the order state source, clock provider, storage provider, matching the
     * parameters of assemble.
     */
    private final StateHandleImpl build() {
        return assemble(this.stateSourceProvider.a(), this.clockProvider.a(), this.storageProvider.a());
    }

    /**
     * The parameter names differ from the provider names, but the values arrive in the same order.
     */
    private static StateHandleImpl assemble(StateSource stateSource, com.google.android.libraries.navigation.internal.kg.c dashboardScreen, com.google.android.libraries.navigation.internal.tj.a clock) {
        return new StateHandleImpl(stateSource, dashboardScreen, clock);
    }

    /**
     * Required by f_2; it returns a new StateHandleImpl on each call.
     */
    @Override
    public final Object a() {
        return this.build();
    }
}
