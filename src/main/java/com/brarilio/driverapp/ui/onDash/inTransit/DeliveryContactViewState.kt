/*
 * Pairs a delivery's id with its masking code for contacting.
 */
package com.brarilio.driverapp.ui.onDash.inTransit

data class DeliveryContactViewState(
    val deliveryId: String,
    val maskingCode: String
)
