/*
 * Contract a parent fragment implements to receive the delivery id once the item's weights are
 * saved or marked pending.
 */
package com.brarilio.driverapp.ui.onDash.itemweight

interface ItemWeightListener {
    fun onWeightSubmitted(deliveryId: String)
}
