/*
 * Display-ready strings and an optional tag for one order item row.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

data class OrderItemDetails(
    val orderItemCount: String?,
    val orderItemName: String?,
    val orderItemInstructions: String?,
    val orderItemTag: TagInfo?
)
