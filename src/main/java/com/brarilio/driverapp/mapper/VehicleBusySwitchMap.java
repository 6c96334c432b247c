/*
 * Holds two lookup tables that turn VehicleType and BusyLevel constants into case numbers counted
 * from 1. Each table is an int array indexed by ordinal() and sized by values().length. The static
 * initializer fills both tables when the class loads, and any constant that is not listed reads 0.
 */
package com.brarilio.driverapp.mapper;

import com.brarilio.driverapp.core.models.network.response.BusyLevel;
import com.brarilio.driverapp.core.models.network.response.VehicleType;

public final class VehicleBusySwitchMap {
    /**
     * Allocated in the field initializer, ahead of the static block that writes to it. CAR reads 1
     * through ZIPPY_SCOOTER, which reads 8, in the listed order. For example, EBIKE.ordinal()
     * indexes to 6.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType = new int[VehicleType.values().length];
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$network$response$BusyLevel;

    static {
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.CAR.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.SCOOTER.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.BIKE.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.MOTORCYCLE.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.WALK.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.EBIKE.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.PIZZA_BIKE.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$VehicleType[VehicleType.ZIPPY_SCOOTER.ordinal()] = 8;
        // The BusyLevel table is allocated here, right before its writes. It runs from VERY_BUSY
        // at 1 down to NOT_BUSY at 4, so a higher number stands for a lower listed busy level.
        $SwitchMap$com$doordash$driverapp$core$models$network$response$BusyLevel = new int[BusyLevel.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$network$response$BusyLevel[BusyLevel.VERY_BUSY.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$BusyLevel[BusyLevel.BUSY.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$BusyLevel[BusyLevel.NORMAL.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$BusyLevel[BusyLevel.NOT_BUSY.ordinal()] = 4;
    }
}
