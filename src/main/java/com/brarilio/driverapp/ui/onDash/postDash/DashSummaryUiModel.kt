/*
 * Holds summary text that is already formatted as strings for display.
 */
package com.brarilio.driverapp.ui.onDash.postDash

data class DashSummaryUiModel(
    val splitDisplayStringList: ArrayList<String>,
    val numberOfDeliveries: String,
    val descriptionText: String
)
