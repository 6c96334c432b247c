/*
 * Singleton cu held in field a; a(ci) casts the model to g_2, calls the static helper b.g on it
 * and returns that value, and a() returns false.
 */
package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.g_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class af implements cu {
    public static final cu a;

    private af() {
    }

    @Override
    public final Object a(ci model) {
        return b.g((g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new af();
    }
}
