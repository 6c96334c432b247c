/*
 * Pairs a curbside timer alert's message text with its button text.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

data class CurbsideTimerAlertUiModel(
    val alertMessage: String,
    val alertButton: String
)
