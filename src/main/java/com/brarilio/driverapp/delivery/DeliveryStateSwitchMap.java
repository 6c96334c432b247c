/*
 * Maps a delivery state's ordinal to a case number, filled once when the class loads: PICKING_UP
 * is 1, DROPPING_OFF is 2 and RETURNING is 3.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.tracking.state.DeliveryState;

public final class DeliveryStateSwitchMap {

    /**
     * Sized to the count of states; any state not set below keeps 0.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$tracking$state$DeliveryState = new int[DeliveryState.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$tracking$state$DeliveryState[DeliveryState.PICKING_UP.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$tracking$state$DeliveryState[DeliveryState.DROPPING_OFF.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$tracking$state$DeliveryState[DeliveryState.RETURNING.ordinal()] = 3;
    }
}
