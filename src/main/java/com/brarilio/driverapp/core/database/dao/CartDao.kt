package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType

abstract class CartDao {

    abstract fun insertCartItems(cartItems: List<DeliveryAgreementsEntity>): LongArray

    abstract fun getCartItems(deliveryId: String): List<DeliveryAgreementsEntity>

    /**
     * This returns nothing, so callers get no count of changed rows.
     */
    abstract fun updateCartState(deliveryId: String, newState: DeliveryAgreementType)

    /**
     * Ids are selected by both the delivery id list and a single state.
     */
    abstract fun getCartIds(deliveryIds: List<String>, state: DeliveryAgreementType): List<String>

    abstract fun clearCart(deliveryId: String)
}
