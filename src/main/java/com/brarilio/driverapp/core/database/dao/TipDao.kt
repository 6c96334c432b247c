package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherShiftEntity
import java.util.Date

abstract class TipDao {

    abstract fun insertTip(tip: DasherShiftEntity)

    /**
     * The result is nullable, so callers must handle a tipId with no row.
     */
    abstract fun getTip(tipId: String): DasherShiftEntity?

    abstract fun getLatestTip(): DasherShiftEntity?

    abstract fun updateTip(tip: DasherShiftEntity): Int

    abstract fun getTips(): List<DasherShiftEntity>

    abstract fun countTips(): Int

    abstract fun countSyncedTips(): Int

    abstract fun countAllTips(): Int

    /**
     * Both currentTipId and threshold are required on every call.
     */
    abstract fun deleteTipsBefore(currentTipId: String, threshold: Date): Int

    abstract fun countPendingTips(id: String): Int
}
