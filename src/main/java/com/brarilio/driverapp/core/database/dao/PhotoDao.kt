package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.PickInstructionEntity

abstract class PhotoDao {

    abstract fun insertPhotos(photos: List<PickInstructionEntity>): LongArray

    abstract fun getPhotos(id: String): List<PickInstructionEntity>

    /**
     * The count uses the same id key as getPhotos.
     */
    abstract fun countPhotos(id: String): Int
}
