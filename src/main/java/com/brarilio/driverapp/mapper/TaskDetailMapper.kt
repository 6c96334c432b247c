package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import com.brarilio.driverapp.core.models.domain.MaskedContactNumber
import com.brarilio.driverapp.core.models.network.response.PhoneNumberResponse
import java.util.Date

object TaskDetailMapper {

    /**
     * A missing value defaults to an empty string, the current time or false.
     */
    fun toDomain(entity: DeliveryEntity) =
        MaskedContactNumber(
            maskedNumber = entity.label ?: "",
            maskingCode = entity.note ?: "",
            createdDate = entity.scheduledTime ?: Date(),
            canText = entity.isPriority ?: false
        )

    /**
     * The phone number is stored in label, the masking code in note, textable in isPriority and
     * createdDate in scheduledTime.
     */
    fun toEntity(
        response: PhoneNumberResponse,
        deliveryId: String,
        createdDate: Date,
        maskingCode: String
    ): DeliveryEntity =
        DeliveryEntity(
            deliveryId = deliveryId,
            label = response.phoneNumber,
            scheduledTime = createdDate,
            note = maskingCode,
            isPriority = response.isTextable
        )
}
