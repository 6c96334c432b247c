/*
 * Adapter implementing features.t whose a(s) ignores the event and returns o_2.a(), which is true
 * only when the display reported i() and h() was called.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.features.s;
import com.google.android.libraries.navigation.internal.features.t;

final class n_2 implements t {
    private final o_2 a;

    n_2(o_2 owner) {
        this.a = owner;
    }

    @Override
    public final boolean a(s event) {
        return this.a.a();
    }
}
