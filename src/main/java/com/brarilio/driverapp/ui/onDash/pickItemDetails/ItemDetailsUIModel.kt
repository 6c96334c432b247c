/*
 * Display values for an item: text, image, add-button label and which extra buttons appear.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails

data class ItemDetailsUIModel(
    val itemDetails: String,
    val imageUrl: String,
    val addButtonText: String,
    val showItemUnavailableButton: Boolean,
    val showChangeQuantityButton: Boolean
)
