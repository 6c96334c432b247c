package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.ChallengeAggregate
import com.brarilio.driverapp.core.database.entities.ChallengeEntity
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity

abstract class ShiftDao {

    /**
     * Shift ids here are Int, not the String ids used by most other daos.
     */
    abstract fun getShiftsForIds(shiftIds: List<Int>): List<ChallengeAggregate>

    abstract fun refresh()

    abstract fun clearShifts()

    abstract fun insertShifts(shifts: List<ChallengeLocationEntity>)

    abstract fun insertShiftSlots(slots: List<ChallengeEntity>)

    abstract fun insertShiftBreaks(breaks: List<ChallengeRuleEntity>)

    abstract fun getShift(id: Int): ChallengeAggregate?

    abstract fun getShiftsByIds(ids: List<Int>): List<ChallengeAggregate>

    /**
     * Both status and limit are required, so there is no call that returns ids for every status.
     */
    abstract fun getShiftIds(status: Int, limit: Int): List<Int>

    abstract fun countShifts(): Int

    abstract fun countByStatus(status: Int): Int

    abstract fun deleteAll()
}
