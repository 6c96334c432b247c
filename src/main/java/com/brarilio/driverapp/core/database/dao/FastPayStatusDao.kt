package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity

abstract class FastPayStatusDao {

    abstract fun insert(status: FastPayStatusEntity): Long

    /**
     * This takes no key, so it yields one nullable record rather than a list.
     */
    abstract fun getStatus(): FastPayStatusEntity?

    /**
     * Empties the cache and returns how many rows were removed.
     */
    abstract fun deleteAll(): Int
}
