/*
 * Holds a section name and its item count, setting viewType to 3.
 */
package com.brarilio.driverapp.ui.onDash.pickup

data class GroupOrderSectionItem(
        val sectionName: String,
        val sectionItemCount: Int
) : PickupListItem() {
    init {
        viewType = 3
    }
}
