/*
 * Holds a table, filled once when the class initializes, that turns the ordinal of each listed
 * DeliveryTask constant into a case number from 1 to 7.
 */
package com.brarilio.driverapp.ui.actions.dispatch;

import com.brarilio.driverapp.tasks.DeliveryTask;

// Ordinal lookup table used by switch statements over DeliveryTask.
public final class ActionTypeSwitchMap {
    /**
     * Sized to the enum's constant count, so any ordinal is a valid index; constants not set below
     * keep the default 0, which matches none of 1 to 7.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask = new int[DeliveryTask.values().length];

    static {
        // Example: whatever position CATERING_SETUP has in the enum, the slot at its ordinal holds
        // 1.
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.CATERING_SETUP.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.PARKING_DETAILS.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.BARCODE_SCAN.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.DELIVERY_SIGNATURE.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.ALCOHOL_ID_CHECK.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.MX_GEOFENCE.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask[DeliveryTask.CX_GEOFENCE.ordinal()] = 7;
    }
}
