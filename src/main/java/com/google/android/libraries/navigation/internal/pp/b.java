/*
 * Singleton binder that casts the bound node to ps.a and returns a.c(node), the card's top margin;
 * a() reports false; a node of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.pp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class b implements cu {
    public static final cu a_5 = new b();

    private b() {
    }

    @Override
    public final Object a(ci node) {
        return a.c((com.google.android.libraries.navigation.internal.ps.a) node);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
