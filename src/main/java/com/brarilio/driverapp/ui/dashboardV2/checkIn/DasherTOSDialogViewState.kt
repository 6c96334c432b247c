/*
 * Immutable pair of url and version strings for a dialog.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

data class DasherTOSDialogViewState(
	val url: String,
	val version: String
)
