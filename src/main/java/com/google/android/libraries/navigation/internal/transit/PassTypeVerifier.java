/*
 * Reports true only for 0, 1, 16 and 17, the numbers VehicleInfo.PassType.forNumber maps, so 2
 * yields false.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class PassTypeVerifier implements bd {
    public static final bd INSTANCE = new PassTypeVerifier();

    @Override
    public final boolean a(int i) {
        return VehicleInfo.PassType.forNumber(i) != null;
    }

    private PassTypeVerifier() {
    }
}
