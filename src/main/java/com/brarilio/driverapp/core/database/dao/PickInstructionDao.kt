package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.PickInstructionEntity

abstract class PickInstructionDao {

    abstract fun insertPhotos(photos: List<PickInstructionEntity>): LongArray

    abstract fun getPhotos(deliveryId: String): List<PickInstructionEntity>

    /**
     * Removes the rows of deliveryId, the same key that getPhotos reads, and returns how many were
     * removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
