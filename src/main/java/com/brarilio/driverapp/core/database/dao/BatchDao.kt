package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity

abstract class BatchDao {

    /**
     * This returns List<Long>, where the other bulk inserts return LongArray.
     */
    abstract fun insertBatches(batches: List<PickItemWeightEntity>): List<Long>

    abstract fun countBatchItems(id: Long): Int
}
