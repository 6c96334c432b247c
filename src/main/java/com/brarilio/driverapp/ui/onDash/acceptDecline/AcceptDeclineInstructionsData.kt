/*
 * Holds the bullet label and instruction text for one instruction row.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

data class AcceptDeclineInstructionsData(
    val instructionsBulletText: String,
    val instructionsText: String
)
