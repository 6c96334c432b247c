/*
 * Wraps the pizza bag equipment state as a pickup list entry with viewType 9.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentState

data class PizzaBagEquipmentItem(val pizzaEquipmentState: PizzaBagEquipmentState) : PickupListItem() {
    init {
        viewType = 9
    }
}
