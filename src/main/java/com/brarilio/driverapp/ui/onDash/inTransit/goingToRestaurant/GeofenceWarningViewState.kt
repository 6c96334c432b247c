/*
 * Holds whether to enforce a warning, plus the pickup location name.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

data class GeofenceWarningViewState(
    val shouldEnforceWarning: Boolean,
    val pickupLocationName: String)
