package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.ShiftEntity
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.network.response.ShiftResponse
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper.toDomainModel
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper.toEntity
import com.brarilio.driverapp.util.DateUtils
import java.util.Date

object ShiftMapper2 {

    @JvmStatic
    fun toDomainShift(entity: ShiftEntity): ScheduledDelivery {
        return ScheduledDelivery(
            id = entity.id,
            scheduledStartTime = entity.startTime ?: Date(),
            stopCount = entity.assignedCount ?: 0,
            routeIndex = entity.completedCount ?: 0,
            estimatedPickupTime = entity.scheduledTime,
            scheduledEndTime = entity.endTime,
            estimatedDeliveryTime = entity.checkInTime,
            actualDeliveryTime = entity.checkOutTime,
            itemCount = entity.sequence ?: 0,
            customerNote = entity.zoneName,
            dropoffTime = entity.lastUpdate,
            completedTime = entity.expiresAt,
            pickupCount = entity.priority ?: 0,
            unused = entity.weight ?: 0,
            earnings = entity.status?.toDomainModel(),
            tipCount = entity.rank ?: 0,
            startingPointName = entity.label ?: "",
            autoAccepted = entity.online,
            recurring = entity.blocked ?: false,
            maxStops = entity.attempts,
            minStops = entity.version
        )
    }

    /**
     * Maps in list order; an empty list gives an empty list.
     */
    @JvmStatic
    fun toDomainShifts(dbShifts: List<ShiftEntity>): List<ScheduledDelivery> {
        return dbShifts.map { toDomainShift(it) }
    }

    /**
     * Arguments are positional, so their order must match the ShiftEntity constructor
     * exactly. Inserting or reordering a field shifts every value after it.
     */
    @JvmStatic
    fun toDbShift(response: ShiftResponse): ShiftEntity {
        // The fifth argument is computed from remainingMaSeconds by DateUtils.nowPlusSeconds when
        // this runs. It therefore depends on the clock at mapping time, not only on the response.
        // A null id becomes an empty string.
        return ShiftEntity(
            response.id.orEmpty(),
            response.scheduledStartTime,
            response.allowedMaSeconds,
            response.remainingMaSeconds,
            DateUtils.nowPlusSeconds(response.remainingMaSeconds),
            response.scheduledEndTime,
            response.checkInTime,
            response.checkOutTime,
            response.numPreassignedDeliveries,
            response.currentManualAssignInterval?.reason,
            response.currentManualAssignInterval?.startTime,
            response.canExtendUntil,
            response.pastConsecutiveUnfulfilledDeliveries,
            response.totalPay,
            response.totalPayMonetaryFieldsResponse?.toEntity(),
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
