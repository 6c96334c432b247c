/*
 * Carries an instructions title, details text and collapse flag, setting the inherited viewType to
 * 6.
 */
package com.brarilio.driverapp.ui.onDash.pickup

data class DeliveryInstructionsItem(
    val instructionsTitle: String,
    val instructionsDetails: String,
    val doShowCollapsed: Boolean
) : PickupListItem() {
    init {
        viewType = 6
    }
}
