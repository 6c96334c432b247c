package com.brarilio.driverapp.analytics

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.google.android.gms.maps.model.LatLng

/**
 * Location.distanceBetween puts the distance in meters into result[0].
 */
fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Distance {
    val result = FloatArray(1)
    Location.distanceBetween(lat1, lng1, lat2, lng2, result)
    return Distance(result[0].toDouble(), DistanceUnit.METERS)
}

fun distanceMetersBetween(latLng1: LatLng, latLng2: LatLng) =
    distanceMeters(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude)

/**
 * True if either the GPS or the network provider is on.
 */
fun isLocationEnabled(locationManager: LocationManager) =
    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
        LocationManager.NETWORK_PROVIDER
    )

/**
 * With the default requestCode of -1, the settings screen opens but no result is delivered to
 * onActivityResult.
 */
@JvmOverloads
fun openLocationSettings(activity: Activity, requestCode: Int = -1) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    activity.startActivityForResult(intent, requestCode)
}
