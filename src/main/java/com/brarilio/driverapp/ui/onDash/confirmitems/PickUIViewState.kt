/*
 * Immutable view state for the pick screen: a flag and text for the pending-items banner, the list
 * rows and the checkout button label.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems

import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow

data class PickUIViewState(
    val showPendingItemsBanner: Boolean,
    val pendingItemsText: String,
    val pickUIModels: List<ItemListRow>,
    val checkoutButtonText: String
)
