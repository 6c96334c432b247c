/*
 * Adapts the es.b dependency set into a bt supplier that b wraps in mv.a for ah; V() is called
 * only when a() is, never when the supplier is made.
 */
package com.google.android.libraries.navigation.internal.gd;

import com.google.android.libraries.navigation.internal.zt.bt;

// Supplier that reads V() from the dependency set on each call.
final class h_2 implements bt {
    private final com.google.android.libraries.navigation.internal.es.b a;

    private h_2(com.google.android.libraries.navigation.internal.es.b source) {
        this.a = source;
    }

    static bt a(com.google.android.libraries.navigation.internal.es.b provider) {
        return new h_2(provider);
    }

    @Override
    public final Object a() {
        return this.a.V();
    }
}
