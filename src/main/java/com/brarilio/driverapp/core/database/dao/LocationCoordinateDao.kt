package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.LocationCoordinateEntity

abstract class LocationCoordinateDao {

    abstract fun insertAll(locations: List<LocationCoordinateEntity>)

    abstract fun getLocationCoordinates(deliveryId: String): List<LocationCoordinateEntity>

    /**
     * Removes the rows of deliveryId, the same key that getLocationCoordinates reads, and returns
     * how many were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
