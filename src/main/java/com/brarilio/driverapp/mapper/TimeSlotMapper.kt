/*
 * Converts starting-point time slot responses into domain slots. A slot is dropped when its
 * starting point id is missing or when either time is null after toDateTimeOrNull. mapTimeSlots
 * applies mapTimeSlot to each item and throws when there was input but no slot survived.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.analytics.theme.toDateTimeOrNull
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.core.models.network.response.TimeSlotAtSpResponse
import com.brarilio.driverapp.delivery.errors.ExceptionMessageException

internal object TimeSlotMapper {

    fun mapTimeSlot(timeSlotResponse: TimeSlotAtSpResponse): TimeSlotAtSp? {
        val startingPointId = timeSlotResponse.startingPointId
        val startTime = timeSlotResponse.startTime.toDateTimeOrNull
        val endTime = timeSlotResponse.endTime.toDateTimeOrNull
        // A single null among the three drops the whole slot; no default is filled in.
        return if (startingPointId != null && startTime != null && endTime != null) {
            TimeSlotAtSp(startingPointId, startTime, endTime)
        } else {
            null
        }
    }

    @Throws(ExceptionMessageException::class)
    fun mapTimeSlots(timeSlotResponseList: List<TimeSlotAtSpResponse>): List<TimeSlotAtSp> {
        val mappedTimeSlots = ArrayList<TimeSlotAtSp>()
        for (t in timeSlotResponseList) {
            val timeSlotAtSp = mapTimeSlot(t)
            if (timeSlotAtSp != null) {
                mappedTimeSlots.add(timeSlotAtSp)
            }
        }
        // Fail only when slots were returned but none of them could be mapped
        if (mappedTimeSlots.isEmpty() && timeSlotResponseList.isNotEmpty()) {
            throw ExceptionMessageException("Refresh failed: no time slots available")
        }
        return mappedTimeSlots
    }
}
