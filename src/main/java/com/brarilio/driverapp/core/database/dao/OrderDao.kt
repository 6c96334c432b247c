package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.CheckoutInstructionsEntity

abstract class OrderDao {

    abstract fun getOrder(id: String): CheckoutInstructionsEntity?

    abstract fun insertOrder(order: CheckoutInstructionsEntity): Long

    /**
     * The count uses the same String id as getOrder.
     */
    abstract fun countOrders(id: String): Int
}
