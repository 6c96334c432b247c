/*
 * Factory for a. Each a() call resolves the Application and clock providers at once and constructs
 * a new a. The distance-formatter and line-dependency providers are instead wrapped with afs.c.b,
 * so a receives afr.a handles. a then calls the distance formatter's a() each time it formats,
 * rather than holding one fixed instance.
 */
package com.google.android.libraries.navigation.internal.ih;

import android.app.Application;

public final class c implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> c_3;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> d;

    private c(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d> distanceFormatterProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> lineDependencyProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider) {
        this.a = applicationProvider;
        this.b = distanceFormatterProvider;
        this.c_3 = lineDependencyProvider;
        this.d = clockProvider;
    }

    /**
     * Stores the four providers without resolving any of them.
     */
    public static c a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d> distanceFormatterProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> lineDependencyProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider) {
        return new c(applicationProvider, distanceFormatterProvider, lineDependencyProvider, clockProvider);
    }

    /**
     * Argument order matches a's constructor: application, distance formatter, line dependency,
     * clock. Only the middle two stay wrapped.
     */
    private final a b() {
        return a(this.a.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.b),
                com.google.android.libraries.navigation.internal.afs.c.b(this.c_3), this.d.a());
    }

    /**
     * Plain constructor call, kept separate from provider resolution.
     */
    private static a a(Application application,
                       com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.oz.d> distanceFormatter,
                       com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.gf.f_2> lineDependency,
                       com.google.android.libraries.navigation.internal.tj.a clock) {
        return new a(application, distanceFormatter, lineDependency, clock);
    }

    /**
     * Satisfies f_2 by returning the newly built a, typed as Object.
     */
    @Override
    public final Object a() {
        return b();
    }
}
