/*
 * Accepts an int only when ChallengeRule2.DeviceType.forNumber finds a constant, so 0 and 1 pass
 * and 2 fails.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class DeviceTypeVerifier implements bd {
    public static final bd INSTANCE;

    private DeviceTypeVerifier() {
    }

    @Override
    public final boolean a(int n) {
        return ChallengeRule2.DeviceType.forNumber(n) != null;
    }

    static {
        INSTANCE = new DeviceTypeVerifier();
    }
}
