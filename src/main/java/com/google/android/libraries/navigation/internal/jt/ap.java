/*
 * Singleton cu held in field a; a(ci) casts the model to g_2 and returns its x() value, and the
 * no-argument a() returns false.
 */
package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.g_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ap implements cu {
    public static final cu a;

    private ap() {
    }

    @Override
    public final Object a(ci model) {
        return ((g_2) model).x();
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new ap();
    }
}
