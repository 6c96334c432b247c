/*
 * Maps masked contact numbers between the phone number response, the stored entity keyed by
 * delivery id and the domain model.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.MaskedContactEntity
import com.brarilio.driverapp.core.models.domain.MaskedContactNumber
import com.brarilio.driverapp.core.models.network.response.PhoneNumberResponse
import java.util.Date

object TaskDetailMapper {

    /**
     * Null phone number and masking code become empty strings, and a null canText becomes false. A
     * null createdDate becomes Date(), the time of mapping, so repeated calls on the same entity
     * can give different dates.
     */
    fun toDomain(entity: MaskedContactEntity) =
        MaskedContactNumber(
            maskedNumber = entity.phoneNumber ?: "",
            maskingCode = entity.maskingCode ?: "",
            createdDate = entity.createdDate ?: Date(),
            canText = entity.canText ?: false
        )

    /**
     * The response's phone number is stored in phoneNumber and its textable flag in canText, next
     * to the given createdDate and maskingCode.
     */
    fun toEntity(
        response: PhoneNumberResponse,
        deliveryId: String,
        createdDate: Date,
        maskingCode: String
    ): MaskedContactEntity =
        MaskedContactEntity(
            deliveryId = deliveryId,
            phoneNumber = response.phoneNumber,
            createdDate = createdDate,
            maskingCode = maskingCode,
            canText = response.isTextable
        )
}
