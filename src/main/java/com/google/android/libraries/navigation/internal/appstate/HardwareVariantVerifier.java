/*
 * Accepts an int only when TelemetryProtos.DeviceInfo.HardwareVariant.forNumber returns a constant
 * for it; the private constructor leaves INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class HardwareVariantVerifier implements bd {
    public static final bd INSTANCE = new HardwareVariantVerifier();

    private HardwareVariantVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return TelemetryProtos.DeviceInfo.HardwareVariant.forNumber(number) != null;
    }
}
