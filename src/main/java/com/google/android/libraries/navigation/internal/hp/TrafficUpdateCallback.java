/*
 * Forwards field c of each new jz.a.a_2 value to controller.l.a.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.wn.h_2;
import com.google.android.libraries.navigation.internal.zt.ak;

final class TrafficUpdateCallback implements h_2<com.google.android.libraries.navigation.internal.jz.a.a_2> {
    private final k_2 controller;

    TrafficUpdateCallback(k_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.wn.g_2<com.google.android.libraries.navigation.internal.jz.a.a_2> listenableValue) {
        aq.UI_THREAD.a(true);
        // Reads the current value with d() on each notification and forwards only its c field;
        // other fields are not used.
        com.google.android.libraries.navigation.internal.jz.a.a_2 state = ak.a(listenableValue.d());
        this.controller.l.a(state.c);
    }
}
