/*
 * Range check for VoicePlateState wire numbers, passed into the DashboardState schema. It accepts
 * a number only when forNumber maps it to a constant, which covers 0 through 3.
 */
package com.google.android.libraries.navigation.internal.dashboard;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class VoicePlateStateVerifier implements EnumVerifier {

    public static final EnumVerifier VOICE_PLATE_STATE_VERIFIER = new VoicePlateStateVerifier();

    private VoicePlateStateVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return DashboardState.VoicePlateState.forNumber(i) != null;
    }
}
