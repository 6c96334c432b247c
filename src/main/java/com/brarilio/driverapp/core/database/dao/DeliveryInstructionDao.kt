package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryInstructionsEntity
import com.brarilio.driverapp.core.database.entities.InstructionPreference

abstract class DeliveryInstructionDao {

    abstract fun insertAll(instructions: List<DeliveryInstructionsEntity>)

    /**
     * The instruction texts of the delivery with one InstructionPreference value.
     */
    abstract fun getInstructions(deliveryId: String, type: InstructionPreference): List<String>

    /**
     * Removes every instruction of the delivery and returns how many rows were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
