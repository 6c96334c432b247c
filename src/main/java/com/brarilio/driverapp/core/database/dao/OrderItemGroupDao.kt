package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.OrderItemGroupEntity

abstract class OrderItemGroupDao {

    abstract fun insertProducts(products: List<OrderItemGroupEntity>)

    abstract fun getOrderGroups(deliveryId: String): List<OrderItemGroupEntity>

    /**
     * Removes the groups of deliveryId, the same key that getOrderGroups reads, and returns how
     * many were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
