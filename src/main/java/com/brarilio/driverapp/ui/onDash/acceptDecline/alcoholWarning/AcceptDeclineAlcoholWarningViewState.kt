/*
 * Immutable pair of title and message text for the alcohol warning shown when accepting or
 * declining.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline.alcoholWarning

data class AcceptDeclineAlcoholWarningViewState(
    val titleText: CharSequence,
    val messageText: CharSequence
)
