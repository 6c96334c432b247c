/*
 * Holds the details of one map launch; destination and delivery id are optional.
 */
package com.brarilio.driverapp.util

data class MapLauncherEventPayload(
    val navigationType: String,
    val navigationApp: String,
    val deepLink: String,
    val destinationLocationLatLng: String?,
    val deliveryId: String?
)
