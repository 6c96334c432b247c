/*
 * Adapts the es.b dependency set into a bt supplier that the layer supplier in b wraps in mv.a for
 * z; V() is read only when a() is called.
 */
package com.google.android.libraries.navigation.internal.gd;

import com.google.android.libraries.navigation.internal.zt.bt;

// Supplier that reads V() from the dependency set on each call.
final class i_2 implements bt {
    private final com.google.android.libraries.navigation.internal.es.b a;

    private i_2(com.google.android.libraries.navigation.internal.es.b source) {
        this.a = source;
    }

    static bt a(com.google.android.libraries.navigation.internal.es.b provider) {
        return new i_2(provider);
    }

    @Override
    public final Object a() {
        return this.a.V();
    }
}
