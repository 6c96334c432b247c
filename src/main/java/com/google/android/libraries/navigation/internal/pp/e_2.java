/*
 * Singleton binder that casts the bound node to ps.a and returns a.b(node), item.c(), used as the
 * card's ON_CLICK value; a() reports false.
 */
package com.google.android.libraries.navigation.internal.pp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class e_2 implements cu {
    public static final cu a_5 = new e_2();

    private e_2() {
    }

    @Override
    public final Object a(ci node) {
        return a.b((com.google.android.libraries.navigation.internal.ps.a) node);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
