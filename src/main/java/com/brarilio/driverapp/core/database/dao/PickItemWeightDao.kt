package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity

abstract class PickItemWeightDao {

    /**
     * This returns List<Long>, where the other bulk inserts return LongArray.
     */
    abstract fun insertBatches(batches: List<PickItemWeightEntity>): List<Long>

    /**
     * Removes the weights of the item and returns how many rows were removed.
     */
    abstract fun deleteByParentId(parentId: Long): Int
}
