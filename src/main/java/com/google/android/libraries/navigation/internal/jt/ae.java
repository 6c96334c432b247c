/*
 * Shared singleton binding: a(ci) casts the model to g_2 and delegates to the static helper b.f,
 * returning its result directly; a() returns false.
 */
package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.g_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ae implements cu {
    public static final cu a;

    private ae() {
    }

    @Override
    public final Object a(ci model) {
        return b.f((g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new ae();
    }
}
