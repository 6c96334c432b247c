/*
 * Makes a pickup list entry holding only a delivery, with viewType 2.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.models.domain.Delivery

data class DeliveryDetailListItem(val delivery: Delivery): PickupListItem() {

    init {
        viewType = 2
    }
}
