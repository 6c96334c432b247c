/*
 * Bundles a delivery id with latitude, longitude, an address string and a doUseLatLng flag.
 */
package com.brarilio.driverapp.ui.onDash.common.o

data class MapLocationEvent(
    val doUseLatLng: Boolean,
    val lat: Double,
    val lng: Double,
    val addressNavigationString: String,
    val deliveryId: String
)
