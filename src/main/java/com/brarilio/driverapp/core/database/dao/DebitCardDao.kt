package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DebitCardEntity

abstract class DebitCardDao {

    abstract fun insertAll(cards: List<DebitCardEntity>): LongArray

    /**
     * This takes no key and yields the one default card, if any, while insertAll accepts a list.
     */
    abstract fun getDefault(): DebitCardEntity?

    /**
     * Removes every card and returns how many rows were removed.
     */
    abstract fun deleteAll(): Int
}
