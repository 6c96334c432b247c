package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.CheckoutInstructionsEntity

abstract class CheckoutInstructionDao {

    abstract fun getCheckoutInstructions(deliveryId: String): CheckoutInstructionsEntity?

    abstract fun insertOrder(order: CheckoutInstructionsEntity): Long

    /**
     * Removes the rows of deliveryId and returns how many were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int
}
