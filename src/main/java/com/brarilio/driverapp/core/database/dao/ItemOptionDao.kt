package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.ItemOptionEntity

abstract class ItemOptionDao {

    abstract fun insertItemOption(item: ItemOptionEntity): Long

    /**
     * The lookup needs both the delivery id and the item id.
     */
    abstract fun getItemOption(deliveryId: String, itemId: String): ItemOptionEntity?

    abstract fun updateItemOption(item: ItemOptionEntity): Int
}
