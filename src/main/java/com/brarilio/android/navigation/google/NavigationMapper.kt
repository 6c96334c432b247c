/*
 * Converts Navigation SDK values into the app's common navigation models, and app values into SDK
 * codes, through stateless when expressions that GoogleNavigationManager calls.
 */
package com.brarilio.android.navigation.google

import com.brarilio.android.navigation.common.model.NavigationErrorType
import com.brarilio.android.navigation.common.model.RouteStatusType
import com.brarilio.android.navigation.common.model.TrafficDelay
import com.brarilio.android.navigation.common.model.VehicleType
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator

object NavigationMapper {
    /**
     * Gives the style string sent with night-mode changes: true becomes "low_light" and false
     * becomes "normal".
     */
    fun toNightModeStyle(isNightMode: Boolean): String {
        return when (isNightMode) {
            true -> "low_light"
            false -> "normal"
        }
    }

    /** Maps the Navigation SDK delay severity code */
    fun toTrafficDelay(delaySeverity: Int): TrafficDelay {
        // Codes 1 to 3 run from heavy to light; any other value, such as 0 or 7, becomes NO_DATA.
        return when (delaySeverity) {
            1 -> TrafficDelay.HEAVY
            2 -> TrafficDelay.MEDIUM
            3 -> TrafficDelay.LIGHT
            else -> TrafficDelay.NO_DATA
        }
    }

    fun toNavigationError(@NavigationApi.ErrorCode error: Int): NavigationErrorType {
        // Codes 1 to 4 each map to a specific type, and any other code falls to OTHER.
        return when (error) {
            1 -> NavigationErrorType.NOT_AUTHORIZED
            2 -> NavigationErrorType.TERMS_NOT_ACCEPTED
            3 -> NavigationErrorType.NETWORK_ERROR
            4 -> NavigationErrorType.LOCATION_PERMISSION_MISSING
            else -> NavigationErrorType.OTHER
        }
    }

    fun toRouteStatus(routeStatus: Navigator.RouteStatus): RouteStatusType {
        // There is no else branch, so this when must name every RouteStatus constant, and a new
        // constant would stop it compiling until it is mapped.
        return when (routeStatus) {
            Navigator.RouteStatus.OK -> RouteStatusType.OK
            Navigator.RouteStatus.LOCATION_UNKNOWN -> RouteStatusType.LOCATION_UNKNOWN
            Navigator.RouteStatus.LOCATION_DISABLED -> RouteStatusType.LOCATION_DISABLED
            Navigator.RouteStatus.NETWORK_ERROR -> RouteStatusType.NETWORK_ERROR
            Navigator.RouteStatus.NO_ROUTE_FOUND -> RouteStatusType.NO_ROUTE_FOUND
            Navigator.RouteStatus.WAYPOINT_ERROR -> RouteStatusType.WAYPOINT_ERROR
            Navigator.RouteStatus.QUOTA_CHECK_FAILED -> RouteStatusType.QUOTA_CHECK_FAILED
            Navigator.RouteStatus.ROUTE_CANCELED -> RouteStatusType.ROUTE_CANCELED
        }
    }

    /** Maps the vehicle type to the Navigation SDK travel mode code */
    fun toTravelMode(vehicleType: VehicleType): Int {
        // Each vehicle type is placed in one of three code groups, so EBIKE gives 1 and SCOOTER
        // gives 0. With no else branch, any new VehicleType must be added here.
        return when (vehicleType) {
            VehicleType.UNKNOWN, VehicleType.CAR, VehicleType.MOTORCYCLE, VehicleType.SCOOTER, VehicleType.ZIPPY_SCOOTER -> 0
            VehicleType.BIKE, VehicleType.EBIKE, VehicleType.PIZZA_BIKE -> 1
            VehicleType.WALK -> 2
        }
    }
}
