/*
 * Singleton binder that casts the bound node to ps.a and returns a.a(node), item.b(), used as the
 * action's ON_CLICK value; a() reports false.
 */
package com.google.android.libraries.navigation.internal.pp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class d implements cu {
    public static final cu a_5 = new d();

    private d() {
    }

    @Override
    public final Object a(ci node) {
        return a.a((com.google.android.libraries.navigation.internal.ps.a) node);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
