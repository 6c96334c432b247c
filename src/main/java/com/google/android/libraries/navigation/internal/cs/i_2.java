/*
 * A factory that builds a new c on every a() call. At that moment it reads the application, the
 * executor and two further dependencies from their providers and passes them to c's constructor.
 * Instances come only from the static a(), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.cs;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;

import java.util.concurrent.Executor;

public final class i_2 implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> a;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.z.a> d;

    private i_2(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> configProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.z.a> prefsProvider) {
        this.a = applicationProvider;
        this.b = executorProvider;
        this.c = configProvider;
        this.d = prefsProvider;
    }

    /**
     * Stores the providers without reading them, so values are fetched only when a() builds a c.
     */
    public static i_2 a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> configProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.z.a> prefsProvider) {
        return new i_2(applicationProvider, executorProvider, configProvider, prefsProvider);
    }

    private final c b() {
        // Calls each provider once per build, in the order of c's constructor arguments.
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a());
    }

    private static c a(Application application, Executor executor,
            com.google.android.libraries.navigation.internal.gf.f_2 clockProvider,
            com.google.android.libraries.navigation.internal.z.a prefsProvider) {
        return new c(application, executor, clockProvider, prefsProvider);
    }

    @Override
    public final Object a() {
        return b();
    }
}
