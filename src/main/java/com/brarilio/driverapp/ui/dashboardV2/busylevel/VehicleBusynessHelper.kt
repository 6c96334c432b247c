/*
 * Finds the first status entry whose vehicle type matches and returns its busyness enum name in
 * lowercase under the default locale, so NOT_BUSY becomes not_busy. When no entry matches, it
 * returns unknown.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.VehicleType
import java.util.Locale

object VehicleBusynessHelper {

    fun getVehicleBusynessText(
        startingPoint: PreDashStartingPoint,
        vehicleType: VehicleType
    ): String {
        return (startingPoint.vehicleDashStatuses.firstOrNull {
            it.vehicleType == vehicleType
        }?.busynessStatus ?: BusyLevel.UNKNOWN)
            .name
            .lowercase(Locale.getDefault())
    }
}
