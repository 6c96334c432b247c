/*
 * A pickup list row that carries a parking title, a description and four visibility flags; its
 * init sets viewType 8, which PickupAdapter maps to ParkingDetailsViewHolder.
 */
package com.brarilio.driverapp.ui.onDash.pickup

data class ParkingDetailsItem(
    val detailsTitle: String,
    val detailsDescription: String,
    val doShowParkingEditButton: Boolean,
    val doShowSupportButton: Boolean,
    val doShowDescription: Boolean,
    val doShowEnterDetailsButton: Boolean
) : PickupListItem() {
    init {
        // parking details view type
        viewType = 8
    }
}
