package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.LocationCoordinateEntity

abstract class AddressDao {

    abstract fun insertAddresses(addresses: List<LocationCoordinateEntity>)

    abstract fun getAddresses(id: String): List<LocationCoordinateEntity>

    /**
     * The count uses the same id key as getAddresses.
     */
    abstract fun countAddresses(id: String): Int
}
