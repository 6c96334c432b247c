/*
 * Accepts an integer when Units.UnitType.forNumber maps it to a constant; it consults that enum,
 * not DistanceSetting.DistanceUnit.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class DistanceUnitCheck implements bd {

    public static final bd INSTANCE = new DistanceUnitCheck();

    private DistanceUnitCheck() {
    }

    @Override
    public final boolean a(int i) {
        return Units.UnitType.forNumber(i) != null;
    }
}
