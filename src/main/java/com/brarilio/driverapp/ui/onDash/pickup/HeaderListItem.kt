/*
 * Holds status text, an optional icon id and two display flags, setting viewType to 1.
 */
package com.brarilio.driverapp.ui.onDash.pickup

data class HeaderListItem(
        val statusText: String,
        val statusIconId: Int?,
        val showRedBanner: Boolean,
        val showGooglePayButton: Boolean
) : PickupListItem() {
    init {
        viewType = 1
    }
}
