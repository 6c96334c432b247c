/*
 * Factory for b. It holds an Application provider and a uu.b provider. On each a() call it
 * resolves both and constructs a new b from them, with nothing cached between calls.
 */
package com.google.android.libraries.navigation.internal.ig;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class a implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uu.b> b;

    private a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uu.b> textHelperProvider) {
        this.a = applicationProvider;
        this.b = textHelperProvider;
    }

    /**
     * Only stores the providers; neither is resolved until a() is called.
     */
    public static a a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uu.b> textHelperProvider) {
        return new a(applicationProvider, textHelperProvider);
    }

    /**
     * Fetches the Application and the uu.b value at call time and passes them, in that order, to
     * b's constructor.
     */
    private final b b() {
        return a(this.a.a(), this.b.a());
    }

    private static b a(Application applicationProvider,
                       com.google.android.libraries.navigation.internal.uu.b textHelperProvider) {
        return new b(applicationProvider, textHelperProvider);
    }

    @Override
    public final Object a() {
        return b();
    }
}
