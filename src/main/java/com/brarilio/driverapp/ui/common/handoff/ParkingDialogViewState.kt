/*
 * Immutable snapshot of dialog text and visibility flags, posted whole by the view model.
 */
package com.brarilio.driverapp.ui.common.handoff

data class ParkingDialogViewState (
    val title: String,
    val message: String,
    val hint: String,
    val parkingInputText: String,
    val doShowTitle: Boolean,
    val doShowMessage: Boolean
)
