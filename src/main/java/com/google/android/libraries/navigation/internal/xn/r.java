package com.google.android.libraries.navigation.internal.xn;

import com.google.android.libraries.navigation.internal.afu.am;
import com.google.android.libraries.navigation.internal.appstate.w;

public final class r implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private r(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    public static r a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new r(provider);
    }

    private final w.m_2 b() {
        return a(this.a.a());
    }

    private static w.m_2 a(com.google.android.libraries.navigation.internal.yi.o_2 configContext) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(am.a(configContext));
    }

    @Override
    public final Object a() {
        return b();
    }
}
