package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryItemEntity

abstract class DeliveryItemDao {

    abstract fun insertAll(items: List<DeliveryItemEntity>)

    abstract fun getByDeliveryId(deliveryId: String): List<DeliveryItemEntity>

    /**
     * Removes the items of the delivery and returns how many rows were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
