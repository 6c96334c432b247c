/*
 * Gives GOING_TO_MX case number 1 and GOING_TO_CX case number 2, the reverse of the numbering in
 * the address instruction tables. Every other state reads 0.
 */
package com.brarilio.driverapp.ui.onDash.common.views.customeractions;

import com.brarilio.driverapp.core.models.enums.DeliveryStateType;

// Ordinal lookup table used by switch statements over DeliveryStateType.
public final class CustomerActionsSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType = new int[DeliveryStateType.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_MX.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_CX.ordinal()] = 2;
    }
}
