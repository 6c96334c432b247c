package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryDetailsEntity

abstract class DeliveryItemDao {

    abstract fun insertAll(items: List<DeliveryDetailsEntity>)

    abstract fun getByDeliveryId(deliveryId: String): List<DeliveryDetailsEntity>

    /**
     * Removes the items of the delivery and returns how many rows were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
