/*
 * Immutable check-in screen state: flow flags, vehicle text with its presence flag, and an integer
 * list.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

data class DasherCheckinViewState(
	val isDefaultFlow: Boolean,
	val checkinWithVehicleOnboarded: Boolean,
	val checkinWithoutVehicleOnboarding: Boolean,
	val vehicleInformation: String,
	val hasVehicleInformation: Boolean,
	val checkinList: List<Int>
)
