package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.ItemWithSubstituteQuery
import com.brarilio.driverapp.core.database.entities.PickItemEntity
import com.brarilio.driverapp.core.models.enums.PickState

abstract class PickItemDao {

    abstract fun insertItems(items: List<PickItemEntity>): LongArray

    /**
     * Top-level items only: substitutes are read through their parent.
     */
    abstract fun getItems(deliveryId: String): List<ItemWithSubstituteQuery>

    /**
     * Removes every item of the delivery and returns how many rows were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int

    /**
     * Counts the top-level items in state; state defaults to NONE when it is omitted.
     */
    abstract fun countItemsWithoutState(deliveryId: String, state: PickState = PickState.NONE): Int

    abstract fun getItemById(itemId: Long): ItemWithSubstituteQuery?

    abstract fun insertItem(item: PickItemEntity): Long

    /**
     * substitutedItemId may be null, and newState defaults to SUBSTITUTED.
     */
    abstract fun updateItemWithSubstitute(itemId: Long, substitutedItemId: Long?, quantity: Double, newState: PickState = PickState.SUBSTITUTED): Int

    /**
     * quantity is a Double, so fractional amounts such as 1.5 fit. newState defaults to PICKED.
     * The substitute link is cleared.
     */
    abstract fun updateQuantityPicked(itemId: Long, quantity: Double, newState: PickState = PickState.PICKED): Int

    /**
     * The substitutes of parentItemId that the customer approved.
     */
    abstract fun getSubstitutes(parentItemId: Long): List<PickItemEntity>

    abstract fun getItemsByState(deliveryId: String, state: PickState): List<PickItemEntity>

    /**
     * If both states are omitted, currentState is PENDING_SUBSTITUTION and targetState is
     * REFUNDED.
     */
    abstract fun refundItemsForPendingSubstitution(deliveryId: String, currentState: PickState = PickState.PENDING_SUBSTITUTION, targetState: PickState = PickState.REFUNDED): Int

    abstract fun updateItemState(itemId: Long, state: PickState): Int
}
