package com.brarilio.driverapp.ui.onDash.common.status;

import com.brarilio.driverapp.dash.models.DeliveryType;

// Ordinal lookup table used by switch statements over DeliveryType.
public final class DeliveryTypeSwitchMap {
    /**
     * Indexed by ordinal. Constants not listed here stay 0, which no case matches, so a switch
     * using this table falls to its default branch.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$dash$models$DeliveryType = new int[DeliveryType.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$dash$models$DeliveryType[DeliveryType.DROPPING_OFF.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$dash$models$DeliveryType[DeliveryType.PICKING_UP.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$dash$models$DeliveryType[DeliveryType.NONE.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$dash$models$DeliveryType[DeliveryType.RETURNING.ordinal()] = 4;
    }
}
