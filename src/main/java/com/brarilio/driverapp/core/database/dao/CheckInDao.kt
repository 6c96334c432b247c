package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DebitCardEntity

abstract class CheckInDao {

    abstract fun insertCheckIns(checkIns: List<DebitCardEntity>): LongArray

    /**
     * This takes no key and yields one nullable row, while insertCheckIns accepts a list.
     */
    abstract fun getCheckIn(): DebitCardEntity?

    abstract fun countCheckIns(): Int
}
