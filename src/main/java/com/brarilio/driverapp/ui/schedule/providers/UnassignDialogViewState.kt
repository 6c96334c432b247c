/*
 * Immutable display values for the unassign dialog, filled from projected rating details.
 */
package com.brarilio.driverapp.ui.schedule.providers

data class UnassignDialogViewState(
    val title: String,
    val description: String,
    val projectedRating: Int,
    val warningText: String
)
