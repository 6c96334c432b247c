/*
 * Converts delivery instructions between network, database and domain shapes. Response items
 * become database entities tagged with the given delivery id, and stored entities become domain
 * objects. Both functions treat a null input list as empty, so they return an empty list rather
 * than null.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.InstructionsEntity
import com.brarilio.driverapp.core.models.domain.DeliveryInstructions
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType
import com.brarilio.driverapp.core.models.network.response.DeliveryInstructionsResponse

fun toInstructionDomainList(entities: List<InstructionsEntity>?): List<DeliveryInstructions> {
    return (entities ?: emptyList()).map {
        // Only header, category and deliveryState get defaults here: an empty string and the
        // UNKNOWN constants. body and imageUrl are passed through as stored.
        DeliveryInstructions(
            id = it.id,
            headerText = it.header ?: "",
            bodyText = it.body,
            imageUrl = it.imageUrl,
            category = it.category ?: InstructionsCategoryType.UNKNOWN,
            deliveryState = it.deliveryState ?: DeliveryStateType.UNKNOWN
        )
    }
}

fun toInstructionEntityList(deliveryId: String, response: DeliveryInstructionsResponse): List<InstructionsEntity> {
    // A null item id becomes an empty string, so every id-less item in one response ends up with
    // that same id value.
    return (response.instructions ?: emptyList()).map { item->
        InstructionsEntity(
            id = item.id ?: "",
            deliveryId = deliveryId,
            header = item.header,
            body = item.body,
            imageUrl = item.imageUrl,
            category = item.category,
            deliveryState = item.deliveryState
        )
    }
}
