package com.brarilio.android.navigation.google.ui

import android.location.Location

/**
 * Callable on a nullable receiver, such as a location not yet recorded.
 */
fun Location?.areLocationsEqual(otherLocation: Location): Boolean {
    return hasSameCoordinates(this, otherLocation)
}

// Exact latitude and longitude match; a missing first location never matches.
private fun hasSameCoordinates(location: Location?, locationToCompare: Location): Boolean {
    return location != null &&
        location.latitude == locationToCompare.latitude &&
        location.longitude == locationToCompare.longitude
}
