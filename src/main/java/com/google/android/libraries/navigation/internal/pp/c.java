/*
 * Singleton binder that casts the bound node to ps.a and returns a.d(node), item.a() as a Boolean
 * for the root's aw.b attribute; a() reports false.
 */
package com.google.android.libraries.navigation.internal.pp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class c implements cu {
    public static final cu a_5 = new c();

    private c() {
    }

    @Override
    public final Object a(ci node) {
        return a.d((com.google.android.libraries.navigation.internal.ps.a) node);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
