/*
 * Converts an Android Location to a LatLng with the same latitude and longitude.
 */
@file:JvmName("LocationExtensionsKt")

package com.brarilio.driverapp.analytics.theme

import android.location.Location
import com.brarilio.android.navigation.common.models.LatLng

fun Location.toLatLng(): LatLng = LatLng.create(latitude, longitude)
