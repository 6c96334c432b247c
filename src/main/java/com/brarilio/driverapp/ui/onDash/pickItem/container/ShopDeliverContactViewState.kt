/*
 * Immutable display data for the contact panel's name and buttons.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container

data class ShopDeliverContactViewState(
    val nameLabel: String,
    val customerName: String,
    val doShowTextButton: Boolean,
    val doShowCallButton: Boolean
)
