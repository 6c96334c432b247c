/*
 * Singleton cu instance kept in the static field a; a(ci) casts the incoming model to g_2 and
 * returns its u() result, while a() returns false.
 */
package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.g_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class aa implements cu {
    public static final cu a;

    private aa() {
    }

    @Override
    public final Object a(ci model) {
        return ((g_2) model).u();
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new aa();
    }
}
