package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherEntity
import java.util.Date

abstract class DasherDao {

    /**
     * This takes no key, so it returns the one cached dasher, if any.
     */
    abstract fun getPayout(): DasherEntity?

    abstract fun insertPayout(payout: DasherEntity)

    /**
     * Returns the number of affected rows.
     */
    abstract fun updatePayout(payout: DasherEntity): Int

    /**
     * The updated_at of the cached dasher: when it was last synced, or null with no dasher cached.
     */
    abstract fun getLastSyncDate(): Date?

    /**
     * Removes the cached dasher and returns how many rows were removed.
     */
    abstract fun deleteAll(): Int
}
