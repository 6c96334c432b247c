package com.brarilio.driverapp.analytics

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.google.android.gms.maps.model.LatLng

/** Location measures used by the delivery rules. */
object LocationUtils {

    /** The straight-line distance between two points on the earth, in meters. */
    @JvmStatic
    fun distanceMetersBetween(from: LatLng, to: LatLng): Distance {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return Distance(result[0].toDouble(), DistanceUnit.METERS)
    }

    /** Opens the system's location settings, where location services are switched on. */
    @JvmStatic
    fun openLocationSettings(activity: Activity) {
        activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

/** Whether the device's location services are switched on. */
fun isLocationEnabled(locationManager: LocationManager): Boolean =
    LocationManagerCompat.isLocationEnabled(locationManager)
