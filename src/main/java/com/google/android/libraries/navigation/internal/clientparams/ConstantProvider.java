/*
 * Its a() yields a zt.ah value built from the fixed zt.b.a. A ParamsFetchRequest is still taken
 * from the held binding on every call and handed to the static provide, but the result does not
 * depend on it.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.agp.a;

public final class ConstantProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<ParamsFetchRequest> provider;

    @Override
    public final Object a() {
        return provide();
    }

    private ConstantProvider(a<ParamsFetchRequest> paramsFetchRequest) {
        this.provider = paramsFetchRequest;
    }

    public static ConstantProvider create(a<ParamsFetchRequest> paramsFetchRequest) {
        return new ConstantProvider(paramsFetchRequest);
    }

    /**
     * The request is fetched from the binding before the constant is returned, so the binding is
     * invoked on every call even though its value goes unused.
     */
    private final com.google.android.libraries.navigation.internal.zt.ah<Object> provide() {
        return provide(this.provider.a());
    }

    // The request is not consulted; the same constant is always supplied.
    private static com.google.android.libraries.navigation.internal.zt.ah<Object> provide(ParamsFetchRequest paramsFetchRequest) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.zt.b.a);
    }
}
