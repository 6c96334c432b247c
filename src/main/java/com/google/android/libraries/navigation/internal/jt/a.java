/*
 * Stateless singleton binding function shared through the static field a: its a(ci) casts the
 * model to g_2 and returns the model's i() value, and a() returns false.
 */
package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.g_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class a implements cu {
    public static final cu a;

    private a() {
    }

    @Override
    public final Object a(ci model) {
        return ((g_2) model).i();
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new a();
    }
}
