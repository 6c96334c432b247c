/*
 * Stateless singleton of bt whose a() returns the static field zt.b.a; NavEngines passes INSTANCE
 * to the builder as its UI supplier.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.zt.bt;

final class DefaultZtHolder implements bt {
    public static final bt INSTANCE = new DefaultZtHolder();

    private DefaultZtHolder() {
    }

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.zt.b.a;
    }
}
