/*
 * Describes a starting point with its location, encoded polylines, active and upcoming boosts,
 * per-vehicle dash statuses and flags, where the last three default to not always open, visible on
 * the map and needing no confirmation.
 */
package com.brarilio.driverapp.core.models.domain

data class PreDashStartingPoint(
    val activeBoost: Boost?,
    val encodedPolylines: List<String>,
    val id: Int,
    val location: Location2,
    val name: String,
    val upcomingBoosts: List<Boost>,
    val vehicleDashStatuses: List<VehicleDashStatus>,
    val isOutsideDasherCurrentMarket: Boolean,
    val isFromDeeplink: Boolean,
    val isAlwaysOpen: Boolean = false,
    val isVisibleOnMap: Boolean = true,
    val requiresConfirmation: Boolean = false
)
