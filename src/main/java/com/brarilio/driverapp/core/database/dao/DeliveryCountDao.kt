package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity

abstract class DeliveryCountDao {

    /**
     * Insert delivery record
     */
    abstract fun insertDelivery(delivery: FastPayStatusEntity): Long

    /**
     * This takes no key, so it yields one nullable record rather than a list.
     */
    abstract fun getDelivery(): FastPayStatusEntity?

    /**
     * Count total number of deliveries
     */
    abstract fun countDeliveries(): Int
}
