/*
 * Wraps a DeliveryItem with checkbox and alcohol-badge flags, the badge flag defaulting to false,
 * and sets viewType to 5.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.core.models.domain.DeliveryItem

data class DeliveryItemListItem(
    val deliveryItem: DeliveryItem,
    val shouldShowCheckBox: Boolean,
    val shouldShowAlcoholComplianceExperience: Boolean = false
) : PickupListItem() {
    init {
        viewType = 5
    }
}
