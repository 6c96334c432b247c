/*
 * Holds the onboarding flags, which by default mean onboarding is active, not editing and not
 * skipped, with startingPoint -1.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

data class VehicleOnboardingViewState(
    val startingPoint: Int = -1,
    val startingPointBusyness: String = "",
    val isVehicleOnboarding: Boolean = true,
    val isEditingVehicle: Boolean = false,
    val hasSkippedVehicleOnboarding: Boolean = false
)
