/*
 * Content for the alcohol reminder; a false doShow hides the view entirely.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions

data class AlcoholInstructionsViewState(
    val doShow: Boolean,
    val titleContent: CharSequence,
    val instructionsContent: CharSequence
)
