/*
 * Holds a lookup table that turns DistanceUnit values into small case numbers, so that switch
 * statements can branch on an int.
 */
package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.core.models.enums.DistanceUnit;

// Ordinal lookup table for switch statements over DistanceUnit.
public final class DistanceUnitMapping {
    /**
     * Sized to the full DistanceUnit enum. METERS maps to 1 and MILES to 4, for example. Any unit
     * not set in the static block stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DistanceUnit = new int[DistanceUnit.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$core$models$enums$DistanceUnit[DistanceUnit.METERS.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DistanceUnit[DistanceUnit.KILOMETERS.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DistanceUnit[DistanceUnit.FEET.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DistanceUnit[DistanceUnit.MILES.ordinal()] = 4;
    }
}
