/*
 * Accepts 0 through 3, the numbers VehicleInfo.VehicleEmissionType.forNumber maps to constants,
 * and rejects all others, such as 4.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class VehicleEmissionTypeVerifier implements bd {
    public static final bd INSTANCE = new VehicleEmissionTypeVerifier();

    @Override
    public final boolean a(int i) {
        return VehicleInfo.VehicleEmissionType.forNumber(i) != null;
    }

    private VehicleEmissionTypeVerifier() {
    }
}
