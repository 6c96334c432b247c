/*
 * Holds the delivery instruction lines meant to be read aloud.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

data class AudioInstructions(
    val deliveryInstructions: List<String>
)
