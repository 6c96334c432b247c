/*
 * Pairs a delivery id and item id with the ItemUnavailableAction chosen for that item.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails

data class ItemUnavailableUIModel(
    val deliveryId: String,
    val itemId: Long,
    val action: ItemUnavailableAction
)
