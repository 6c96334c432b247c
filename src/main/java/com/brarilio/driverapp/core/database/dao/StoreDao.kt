package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryContactEntity

abstract class StoreDao {

    abstract fun insertStores(stores: List<DeliveryContactEntity>)

    abstract fun getStores(id: String): List<DeliveryContactEntity>

    abstract fun countStores(id: String): Int

    /**
     * This takes the same id key as getStores and returns the same entity type.
     */
    abstract fun getStoreHours(id: String): List<DeliveryContactEntity>
}
