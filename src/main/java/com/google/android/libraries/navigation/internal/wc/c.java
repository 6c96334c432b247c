/*
 * Factory for b that holds providers for the location source, task runner, parameter source and
 * client. Each call to a() reads all four providers and builds a new b from them. create only
 * stores the providers, so none of them is read until a() is called.
 */
package com.google.android.libraries.navigation.internal.wc;

import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.oa.ak;

public final class c implements f_2 {

    private final a<com.google.android.libraries.navigation.internal.bz.b> locationProvider;
    private final a<bc> taskRunnerProvider;
    private final a<com.google.android.libraries.navigation.internal.qj.c> paramSourceProvider;
    private final a<ak> clientProvider;

    private c(a<com.google.android.libraries.navigation.internal.bz.b> locationProvider, a<bc> taskRunnerProvider,
            a<com.google.android.libraries.navigation.internal.qj.c> paramSourceProvider, a<ak> clientProvider) {
        this.locationProvider = locationProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.paramSourceProvider = paramSourceProvider;
        this.clientProvider = clientProvider;
    }

    public static c create(a<com.google.android.libraries.navigation.internal.bz.b> locationProvider,
            a<bc> taskRunnerProvider, a<com.google.android.libraries.navigation.internal.qj.c> paramSourceProvider,
            a<ak> clientProvider) {
        return new c(locationProvider, taskRunnerProvider,
                paramSourceProvider, clientProvider);
    }

    /**
     * Reads the four providers in constructor order; each call yields a separate b.
     */
    private final b createRegistrar() {
        return newRegistrar(locationProvider.a(),
                taskRunnerProvider.a(), paramSourceProvider.a(), clientProvider.a());
    }

    private static b newRegistrar(com.google.android.libraries.navigation.internal.bz.b locationProvider,
            bc taskRunner, com.google.android.libraries.navigation.internal.qj.c paramSource, ak client) {
        return new b(locationProvider, taskRunner, paramSource, client);
    }

    /**
     * Returns a new b on each call, typed as Object.
     */
    @Override
    public final Object a() {
        return createRegistrar();
    }
}
