/*
 * Stores one latitude and longitude pair, flagged as pickup or not.
 */
package com.brarilio.driverapp.core.models.domain

data class LocationCoordinate (
    val latitude: Double,
    val longitude: Double,
    val isPickup: Boolean
)
