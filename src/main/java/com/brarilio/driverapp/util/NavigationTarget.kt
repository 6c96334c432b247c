/*
 * Closed set of destinations: either a free-text address or a latitude/longitude pair.
 */
package com.brarilio.driverapp.util

sealed class NavigationTarget {
    data class AddressStringNavigationTarget(val address: String) : NavigationTarget()
    data class LatLngNavigationTarget(val lat: Double, val lng: Double) : NavigationTarget()
}
