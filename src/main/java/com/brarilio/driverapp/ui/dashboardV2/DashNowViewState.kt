/*
 * Holds the inputs for a Dash Now action: the dialog type, an optional shift, the starting point
 * with its busyness and default name, and two switches.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery

data class DashNowViewState(
    val dashNowAction: DashboardDialogType,
    val shift: ScheduledDelivery?,
    val startingPoint: PreDashStartingPoint,
    val startingPointBusyness: String,
    val defaultDasherStartingPointName: String,
    val isVehicleRegistrationEnabled: Boolean,
    val shouldSkipCheckListScreen: Boolean
)
