/*
 * Holds one table that turns a StepStatus ordinal into a case number from 1 to 4. The table is
 * filled once, when the class first initializes.
 */
package com.brarilio.driverapp.ui.onDash.common.status;

import com.brarilio.driverapp.tasks.enums.StepStatus;

// Ordinal lookup table used by switch statements over StepStatus.
public final class DeliveryTypeSwitchMap {
    /**
     * Sized to the full constant count, so any StepStatus not set below reads 0, which matches
     * none of the numbers 1 to 4.
     */
    public static final int[] $SwitchMap$com$brarilio$driverapp$tasks$enums$StepStatus = new int[StepStatus.values().length];

    static {
        $SwitchMap$com$brarilio$driverapp$tasks$enums$StepStatus[StepStatus.DROPPING_OFF.ordinal()] = 1;
        $SwitchMap$com$brarilio$driverapp$tasks$enums$StepStatus[StepStatus.PICKING_UP.ordinal()] = 2;
        $SwitchMap$com$brarilio$driverapp$tasks$enums$StepStatus[StepStatus.NONE.ordinal()] = 3;
        $SwitchMap$com$brarilio$driverapp$tasks$enums$StepStatus[StepStatus.RETURNING.ordinal()] = 4;
    }
}
