/*
 * Stateless singleton binding whose a(ci) casts the model to g_2 and returns the result of the
 * static helper b.d; the no-argument a() returns false.
 */
package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.g_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ag implements cu {
    public static final cu a;

    private ag() {
    }

    @Override
    public final Object a(ci model) {
        return b.d((g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new ag();
    }
}
