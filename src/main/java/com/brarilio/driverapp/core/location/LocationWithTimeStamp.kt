/*
 * Pairs an Android Location with a timestamp kept as text.
 */
package com.brarilio.driverapp.core.location

import android.location.Location

data class LocationWithTimeStamp(
    val location: Location,
    val timeStamp: String
)
