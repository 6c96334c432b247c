/*
 * Holds four display strings: a title, a description and two input hints.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

data class ManualEntryViewState(
    val description: String,
    val title: String,
    val dobHint: String,
    val expiryDateHint: String
)
