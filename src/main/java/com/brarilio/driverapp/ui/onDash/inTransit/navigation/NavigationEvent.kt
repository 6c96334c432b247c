/*
 * Bundles a navigation event's type, provider, time and distance to the waypoint, current and
 * waypoint coordinates, delivery and vehicle details, and user-interaction flags; every field
 * defaults to null, so callers set only what applies.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

import com.brarilio.driverapp.tasks.enums.StepStatus

/**
 * Most fields are var so an instance can be filled in after construction; provider and travelMode
 * are fixed once built.
 */
data class NavigationEvent(
    var navigationEventType: String? = null,
    val provider: String? = null,
    var secondsToWaypoint: Double? = null,
    var metersToWaypoint: Double? = null,
    var delayCategory: String? = null,
    var lightingMode: String? = null,
    val travelMode: String? = null,
    var currentLat: Double? = null,
    var currentLng: Double? = null,
    var waypointLat: Double? = null,
    var waypointLng: Double? = null,
    var placeId: String? = null,
    var nextDestinationPrintableAddress: String? = null,
    var deliveryId: String? = null,
    var deliveryStatus: StepStatus? = null,
    var vehicleCategoryId: String? = null,
    var vehicleId: String? = null,
    var didSeeFirstTimeSwipeUp: Boolean? = null,
    var didUserClickToExpandCollapse: Boolean? = null,
    var isVoiceGuidanceEnabled: Boolean? = null,
    var shouldNavigateToLatLng: Boolean? = null
)
