package com.google.android.libraries.navigation.internal.gd;

import com.google.android.libraries.navigation.internal.zt.bt;

// Supplier that reads V() from the dependency set on each call.
final class d implements bt {
    private final com.google.android.libraries.navigation.internal.es.b a;

    private d(com.google.android.libraries.navigation.internal.es.b source) {
        this.a = source;
    }

    /**
     * V() is called only from a(), never when the supplier is built.
     */
    static bt a(com.google.android.libraries.navigation.internal.es.b provider) {
        return new d(provider);
    }

    @Override
    public final Object a() {
        return this.a.V();
    }
}
