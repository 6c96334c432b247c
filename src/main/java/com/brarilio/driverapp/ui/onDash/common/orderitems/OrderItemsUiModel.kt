/*
 * Holds the order-items UI state; the defaults describe an empty, collapsed list whose section
 * stays visible.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

data class OrderItemsUiModel(
    val title: String = "",
    val orderItemList: List<OrderItemRow> = listOf(),
    val doShowContent: Boolean = false,
    val doExpandItemList: Boolean = false,
    val doUseFullWidthDivider: Boolean = false,
    val doShowOrderItemsUi: Boolean = true
)
