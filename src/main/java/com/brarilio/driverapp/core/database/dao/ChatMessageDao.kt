package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryDetailsEntity

abstract class ChatMessageDao {

    abstract fun insertMessages(messages: List<DeliveryDetailsEntity>)

    abstract fun getMessages(deliveryId: String): List<DeliveryDetailsEntity>

    /**
     * The count uses the same delivery id key as getMessages.
     */
    abstract fun countUnread(deliveryId: String): Int
}
