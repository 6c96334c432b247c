package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherEntity
import java.util.Date

abstract class PayoutDao {

    /**
     * This takes no key, so it returns one nullable payout, unlike getLastSyncDate, whose type is
     * non-null.
     */
    abstract fun getPayout(): DasherEntity?

    /**
     * Insert a new payout record
     */
    abstract fun insertPayout(payout: DasherEntity)

    /**
     * Update existing payout record
     * Returns number of affected rows
     */
    abstract fun updatePayout(payout: DasherEntity): Int

    /**
     * Get the timestamp of the most recent sync
     */
    abstract fun getLastSyncDate(): Date

    /**
     * Count total payout records
     */
    abstract fun countPayouts(): Int
}
