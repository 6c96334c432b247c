/*
 * Converts pick instructions between stored entities and domain values, mapping a missing
 * instruction to an empty string and a missing sort order to 0.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.PickInstructionEntity
import com.brarilio.driverapp.core.models.domain.PickInstruction

object DeliveryItemMapper {

    fun toDomainList(entityList: List<PickInstructionEntity>): List<PickInstruction> {
        return entityList.map { toDomain(it) }
    }

    fun toDomain(entity: PickInstructionEntity): PickInstruction {
        return PickInstruction(entity.instruction ?: "", entity.sortOrder ?: 0)
    }

    fun toEntities(deliveryId: String, responseList: List<String>): List<PickInstructionEntity> {
        // Sort order is the 1-based list position, so the first string gets 1 and the third gets
        // 3.
        return responseList.mapIndexed { index, item ->
            PickInstructionEntity(id = 0, deliveryId = deliveryId, instruction = item, sortOrder = index + 1)
        }
    }
}
