/*
 * Holds the vehicle list, the current selection and whether the selector should be shown.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.driverapp.core.models.domain.Vehicle

data class VehicleTypeViewState(
    val vehicleList: List<Vehicle>,
    val vehicleSelection: Vehicle,
    val doShowVehicleSelection: Boolean
)
