/*
 * Groups a delivery id, store name and instruction text into one immutable value.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

data class CurbsideTimerEndUiModel(
    val deliveryId: String,
    val storeName: String,
    val instructionsAfterTimerComplete: String
)
