/*
 * Payload of the one-shot event posted when an address image thumbnail is tapped.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

data class DropOffImage(
    val deliveryId: String,
    val imageId: String
)
