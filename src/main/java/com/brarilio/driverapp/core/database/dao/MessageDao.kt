package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryInstructionsEntity
import com.brarilio.driverapp.core.database.entities.InstructionPreference

abstract class MessageDao {

    abstract fun insertMessages(messages: List<DeliveryInstructionsEntity>)

    /**
     * Ids are filtered by both id and one InstructionPreference value.
     */
    abstract fun getMessageIds(id: String, type: InstructionPreference): List<String>

    abstract fun countMessages(id: String): Int
}
