/*
 * Holds one nullable coordinate of a delivery with an optional pickup flag.
 */
package com.brarilio.driverapp.core.database.entities

data class LocationCoordinateEntity(
    val deliveryId: String,
    val latitude: Double?,
    val longitude: Double?,
    val isPickup: Boolean?
) {
    /**
     * Ignored by equals and copy.
     */
    var sequence: Int = 0
}
