/*
 * Range check for DashboardMode wire numbers, passed into the message schema. It accepts exactly
 * the numbers that forNumber maps to a constant, which are 0 through 4.
 */
package com.google.android.libraries.navigation.internal.dashboard;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class DashboardModeVerifier implements EnumVerifier {

    public static final EnumVerifier DASHBOARD_MODE_VERIFIER = new DashboardModeVerifier();

    private DashboardModeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return DashboardState.DashboardMode.forNumber(i) != null;
    }
}
