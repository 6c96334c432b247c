/*
 * Produces a jq.f_2.a on each a() call: it fetches the Application from the stored provider,
 * passes it to jw.i_2.b, routes that result through afs.j_2.b and returns it.
 */
package com.google.android.libraries.navigation.internal.vn;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class g_2 implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> a;

    private g_2(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
        this.a = applicationProvider;
    }

    /**
     * Only way to create an instance, as the constructor is private; it stores the provider
     * without calling it, so no Application is fetched until a() runs.
     */
    public static g_2 a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
        return new g_2(applicationProvider);
    }

    private final com.google.android.libraries.navigation.internal.jq.f_2.a b() {
        return a(this.a.a());
    }

    private static com.google.android.libraries.navigation.internal.jq.f_2.a a(Application application) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.jw.i_2.b(application));
    }

    @Override
    public final Object a() {
        return b();
    }
}
