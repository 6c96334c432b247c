/*
 * Range check for VoicePlateMode wire numbers, passed into the DashboardState schema. It accepts a
 * number only when forNumber maps it to a constant, which covers 0 through 3.
 */
package com.google.android.libraries.navigation.internal.dashboard;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class VoicePlateModeVerifier implements EnumVerifier {

    public static final EnumVerifier VOICE_PLATE_MODE_VERIFIER = new VoicePlateModeVerifier();

    private VoicePlateModeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return DashboardState.VoicePlateMode.forNumber(i) != null;
    }
}
