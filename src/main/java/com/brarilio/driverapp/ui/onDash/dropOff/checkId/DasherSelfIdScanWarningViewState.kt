/*
 * Describes one warning-sheet update: a flag picks the view and optional texts fill it.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

data class DasherSelfIdScanWarningViewState(
    val isDefaultView: Boolean = false,
    val isTryAgainView: Boolean = false,
    val isContactSupportView: Boolean = false,
    val dismissWarning: Boolean = false,

    val title: String? = null,
    val message: String? = null
)
