/*
 * Declares abstract storage for instruction rows: a batch insert and a read filtered by both
 * delivery id and DeliveryStateType.
 */
package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.InstructionsEntity
import com.brarilio.driverapp.core.models.enums.DeliveryStateType

abstract class InstructionDao {

    abstract fun insertStateChanges(changes: List<InstructionsEntity>)

    abstract fun getStateChanges(deliveryId: String, state: DeliveryStateType): List<InstructionsEntity>
}
