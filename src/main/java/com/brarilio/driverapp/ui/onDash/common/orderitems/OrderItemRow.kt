/*
 * Row kinds for OrderItemsAdapter, where each subclass has its own view type and layout.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

sealed class OrderItemRow {

    data class OrderItemHeader(val header: String) : OrderItemRow()

    data class OrderItem(val orderDetails: OrderItemDetails) : OrderItemRow()

    data class OrderDetailsOrderItem(val orderDetails: OrderItemDetails) : OrderItemRow()
}
