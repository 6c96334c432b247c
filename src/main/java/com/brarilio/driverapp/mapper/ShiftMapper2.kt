package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.DasherShiftEntity
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.network.response.ShiftResponse
import com.brarilio.driverapp.util.DateUtils2
import java.util.Date

/**
 * Maps between the stored shift entity, the shift network response and the ScheduledDelivery
 * domain model.
 */
object ShiftMapper2 {

    @JvmStatic
    fun toDomainShift(entity: DasherShiftEntity): ScheduledDelivery {
        // Missing values get defaults: startTime becomes the time of mapping, counts and numeric
        // fields become 0, label becomes empty and blocked becomes false. Every other field stays
        // nullable.
        return ScheduledDelivery(
            id = entity.id,
            startTime = entity.startTime ?: Date(),
            maxAssignments = entity.assignedCount ?: 0,
            assignedCount = entity.completedCount ?: 0,
            startDate = entity.scheduledTime,
            endDate = entity.endTime,
            checkInTime = entity.checkInTime,
            checkOutTime = entity.checkOutTime,
            status = entity.sequence ?: 0,
            zoneName = entity.zoneName,
            lastUpdate = entity.lastUpdate,
            expiresAt = entity.expiresAt,
            priority = entity.priority ?: 0,
            weight = entity.weight ?: 0,
            monetaryFields = entity.status?.let { MonetaryFieldsMapper.toDomainModel(it) },
            rank = entity.rank ?: 0,
            label = entity.label ?: "",
            online = entity.online,
            blocked = entity.blocked ?: false,
            attempts = entity.attempts,
            version = entity.version
        )
    }

    @JvmStatic
    fun toDomainShifts(dbShifts: List<DasherShiftEntity>): List<ScheduledDelivery> {
        return dbShifts.map { toDomainShift(it) }
    }

    /**
     * Arguments are positional, so their order must match the DasherShiftEntity constructor
     * exactly. Inserting or reordering a field shifts every value after it.
     */
    @JvmStatic
    fun toDbShift(response: ShiftResponse): DasherShiftEntity {
        return DasherShiftEntity(
            response.id,
            response.scheduledStartTime,
            response.allowedMaSeconds,
            response.remainingMaSeconds,
            DateUtils2.nowPlusSeconds(response.remainingMaSeconds),
            response.scheduledEndTime,
            response.checkInTime,
            response.checkOutTime,
            response.numPreassignedDeliveries,
            response.currentManualAssignInterval?.reason,
            response.currentManualAssignInterval?.startTime,
            response.canExtendUntil,
            response.pastConsecutiveUnfulfilledDeliveries,
            response.totalPay,
            response.totalPayMonetaryFields?.let { MonetaryFieldsMapper.toEntityFromResponse(it) },
            response.startingPoint?.id,
            response.startingPoint?.name,
            null,
            response.autoAssign,
            response.isWaitingForExpectedAssignment,
            response.vehicle?.vehicleType?.id,
            response.vehicle?.id
        )
    }

}
