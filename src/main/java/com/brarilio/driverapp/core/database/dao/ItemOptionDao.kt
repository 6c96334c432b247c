package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryEntity

abstract class ItemOptionDao {

    abstract fun insert(entry: DeliveryEntity): Long

    /**
     * The lookup needs both the delivery id and the masking code.
     */
    abstract fun getEntry(deliveryId: String, maskingCode: String): DeliveryEntity?

    abstract fun update(entry: DeliveryEntity): Int
}
