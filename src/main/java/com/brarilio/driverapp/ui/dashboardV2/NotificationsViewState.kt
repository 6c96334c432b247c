/*
 * Holds two flags: whether notifications show and whether their tint updates.
 */
package com.brarilio.driverapp.ui.dashboardV2

data class NotificationsViewState(
    val doShowNotifications: Boolean,
    val doUpdateTint: Boolean
)
