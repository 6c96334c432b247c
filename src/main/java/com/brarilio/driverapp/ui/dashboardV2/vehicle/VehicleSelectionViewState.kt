/*
 * Holds the header text and its flags, the cancel state, a preview string and the list items to
 * render.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

data class VehicleSelectionViewState(
    val headerTitle: String,
    val headerSequence: String,
    val showHeaderSequence: Boolean,
    val enableCancel: Boolean,
    val vehicleMakeModelColorPreview: String,
    val listView: List<VehicleSelectionItem>,
    val showListItems: Boolean
)
