/*
 * Accepts 0, 1 and 2, which VehicleInfo.VehicleType.forNumber maps to constants, and rejects 3 or
 * any other int.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class VehicleTypeVerifier implements bd {
    public static final bd INSTANCE = new VehicleTypeVerifier();

    @Override
    public final boolean a(int i) {
        return VehicleInfo.VehicleType.forNumber(i) != null;
    }

    private VehicleTypeVerifier() {
    }
}
