/*
 * Groups a busy level, vehicle type and suggested shifts with panel text; panelText is the only
 * nullable field.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.VehicleType

data class VehicleDashStatus(
    val busynessStatus: BusyLevel,
    val vehicleType: VehicleType,
    val suggestedShifts: List<SuggestedShift>,
    val panelText: PanelText?
)
