/*
 * Immutable snapshot the instructions view renders: title, content, and content visibility.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions

data class DasherInstructionsViewState(
    val instructionsTitle: String,
    val instructionsContent: CharSequence,
    val doShowInstructionsContent: Boolean
)
