package com.google.android.libraries.navigation.internal.jt;

import com.google.android.libraries.navigation.internal.jv.e_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class au implements cu {
    public static final cu a;

    private au() {
    }

    @Override
    public final Object a(ci model) {
        return at.e((e_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new au();
    }
}
