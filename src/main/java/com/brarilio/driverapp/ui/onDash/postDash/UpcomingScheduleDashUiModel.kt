/*
 * Holds a scheduled shift's id together with its title, subtitle and time text.
 */
package com.brarilio.driverapp.ui.onDash.postDash

data class UpcomingScheduleDashUiModel(
    val scheduledDashShiftId: String,
    val title: String,
    val subTitle: String,
    val timeInfo: String
)
