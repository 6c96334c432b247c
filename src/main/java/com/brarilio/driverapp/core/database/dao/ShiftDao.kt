package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.ShiftEntity
import java.util.Date

abstract class ShiftDao {

    abstract fun insertShift(shift: ShiftEntity)

    /**
     * The result is nullable, so callers must handle an id with no row.
     */
    abstract fun getShift(id: String): ShiftEntity?

    abstract fun getLatestShift(): ShiftEntity?

    abstract fun updateShift(shift: ShiftEntity): Int

    abstract fun getAllShifts(): List<ShiftEntity>

    abstract fun deleteShift(id: String): Int

    /**
     * Marks every stored shift dirty before a full replace; the rows written afterwards are clean.
     */
    abstract fun prepareShiftReplace(): Int

    abstract fun deleteAllShifts(): Int

    /**
     * Both id and checkInTime are required on every call.
     */
    abstract fun updateCheckInTime(id: String, checkInTime: Date): Int

    /**
     * Deletes the shifts still dirty after a replace, that is the ones the replace did not write.
     */
    abstract fun finishShiftReplace(): Int
}
