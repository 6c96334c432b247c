/*
 * Describes a delivery request row with a title, a subtitle, finished and bypassed flags, and a
 * bypass type. Sets viewType to 7.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.bypass.BypassType

data class DeliveryRequestItem(
    val title: String,
    val subtitle: String,
    val isFinished: Boolean,
    val isBypassed: Boolean,
    val bypassType: BypassType
) : PickupListItem() {
    init {
        viewType = 7
    }
}
