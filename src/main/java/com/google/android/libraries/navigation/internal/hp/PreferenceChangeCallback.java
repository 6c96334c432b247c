/*
 * On a change, it reads the od.g_2.K string setting from controller.f. A missing or empty setting,
 * which reads as "", calls controller.a(0.0f) and stops there. Otherwise a known location z is
 * wrapped in a gy.a and given to controller.A, and a null z does nothing.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.wn.h_2;
import com.google.android.libraries.navigation.internal.zt.ah;

final class PreferenceChangeCallback implements h_2<ah<String>> {
    private final k_2 controller;

    PreferenceChangeCallback(k_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.wn.g_2<ah<String>> listenableValue) {
        aq.UI_THREAD.a(true);
        if (this.controller.f.a(com.google.android.libraries.navigation.internal.od.g_2.K, "").isEmpty()) {
            this.controller.a(0.0f);
            return;
        }
        k_2 controller = this.controller;
        com.google.android.libraries.navigation.internal.hb.g_2 location = controller.z;
        if (location != null) {
            controller.A.a(new com.google.android.libraries.navigation.internal.gy.a(location));
        }
    }
}
