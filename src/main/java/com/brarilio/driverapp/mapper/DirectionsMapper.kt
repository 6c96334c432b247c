/*
 * Turns a directions response into a Directions object using only the first route: its bounds, the
 * encoded polylines of every step in every leg, the summed traffic duration and the summed leg
 * distance in meters. A null or empty route list makes toDirections return null before any helper
 * runs, so the helpers' own empty-route branches matter only if they are called directly.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.network.response.DirectionsResponse
import com.brarilio.driverapp.models.domain.Directions

object DirectionsMapper {

    fun toDirections(directionsResponse: DirectionsResponse): Directions? {
        val routes = directionsResponse.routes
        if (routes.isNullOrEmpty()) {
            return null
        }
        return Directions(
            totalDurationInSeconds = sumDuration(directionsResponse),
            encodedPolyLines = collectStepNames(directionsResponse),
            bounds = routes[0].bounds,
            distance = computeTotalDistance(directionsResponse)
        )
    }

    /**
     * Legs without a distance are skipped. Legs of 1200 and 800 give Distance(2000.0, METERS), and
     * no route gives 0.0.
     */
    private fun computeTotalDistance(response: DirectionsResponse): Distance =
        response.routes?.firstOrNull()
            ?.legs.orEmpty()
            .mapNotNull { it.distance }
            .sumOf { it.value }
            .toDouble()
            .let { Distance(it, DistanceUnit.METERS) }

    private fun collectStepNames(response: DirectionsResponse): List<String> {
        val routes = response.routes
        if (routes.isNullOrEmpty()) {
            return emptyList()
        }
        val polyline = mutableListOf<String>()
        routes[0].legs.forEach { legs ->
            legs.steps.forEach { step ->
                val polylineValue = step.polyline.points
                // Steps with null or empty points are skipped, so the list can be shorter than the
                // number of steps.
                if (!polylineValue.isNullOrEmpty()) {
                    polyline.add(polylineValue)
                }
            }
        }
        return polyline
    }

    // Returns -1 when there is no route.
    private fun sumDuration(directionsResponse: DirectionsResponse): Int {
        val routes = directionsResponse.routes
        if (routes.isNullOrEmpty()) return -1
        // Legs without a traffic duration count as 0, so legs of 300 and missing sum to 300.
        return routes[0].legs.sumOf { it.trafficDuration?.value ?: 0 }
    }
}
