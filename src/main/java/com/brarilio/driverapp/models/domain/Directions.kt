/*
 * Holds a route's total duration in seconds, its encoded polylines, optional response bounds and
 * its distance.
 */
package com.brarilio.driverapp.models.domain

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.network.response.DirectionsResponse

data class Directions(
    val totalDurationInSeconds: Int,
    val encodedPolyLines: List<String>,
    val bounds: DirectionsResponse.Route2.Bounds?,
    val distance: Distance
)
