/*
 * Produces an Intent on each a() call by fetching the Application from the stored provider,
 * passing it with true to m_2.b, and routing the result through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.vn;

import android.app.Application;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class h_2 implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> a;

    private h_2(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
        this.a = applicationProvider;
    }

    public static h_2 a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
        return new h_2(applicationProvider);
    }

    /**
     * Nothing is cached here, so every call asks the provider again and runs m_2.b again.
     */
    private final Intent b() {
        return a(this.a.a());
    }

    private static Intent a(Application application) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.geo.navcore.service.base.m_2.b(application, true));
    }

    @Override
    public final Object a() {
        return b();
    }
}
