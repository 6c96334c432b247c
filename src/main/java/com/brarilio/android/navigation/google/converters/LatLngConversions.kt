/*
 * Converts coordinates both ways between the Google Maps LatLng and the shared common LatLng,
 * copying latitude and longitude unchanged.
 */
package com.brarilio.android.navigation.google.converters

import com.brarilio.android.navigation.common.models.LatLng

fun com.google.android.gms.maps.model.LatLng.toCommonLatLng(): LatLng {
    return LatLng.create(latitude, longitude)
}

fun LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng {
    return com.google.android.gms.maps.model.LatLng(this.latitude, this.longitude)
}
