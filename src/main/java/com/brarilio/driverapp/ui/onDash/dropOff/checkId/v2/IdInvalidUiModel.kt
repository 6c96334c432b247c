/*
 * Holds the text and scan-again visibility that IdInvalidFragment renders.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

data class IdInvalidUiModel(
    val title: String,
    val instructionDescription: String,
    val showScanAgainButton: Boolean
)
