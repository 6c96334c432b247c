/*
 * Converts delivery location coordinates from server responses into entities tagged with a
 * delivery id, and from entities into domain coordinates.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.LocationCoordinateEntity
import com.brarilio.driverapp.core.models.domain.LocationCoordinate
import com.brarilio.driverapp.core.models.network.response.LocationCoordinateResponse

object ScanItemMapper {
    private fun toEntity(response: LocationCoordinateResponse, deliveryId: String): LocationCoordinateEntity =
        LocationCoordinateEntity(deliveryId, response.latitude, response.longitude, response.isPickup)

    /**
     * Null latitude or longitude becomes 0.0, and a null isPickup becomes false.
     */
    private fun toLocation(entity: LocationCoordinateEntity): LocationCoordinate =
        LocationCoordinate(entity.latitude ?: 0.0, entity.longitude ?: 0.0, entity.isPickup ?: false)

    @JvmStatic
    fun toLocations(list: List<LocationCoordinateEntity>?): List<LocationCoordinate> {
        // A null input list yields an empty list, never null.
        return list?.map { toLocation(it) } ?: arrayListOf()
    }

    @JvmStatic
    fun toEntities(list: List<LocationCoordinateResponse>?, deliveryId: String): List<LocationCoordinateEntity> {
        return list?.map { toEntity(it, deliveryId) } ?: arrayListOf()
    }
}
