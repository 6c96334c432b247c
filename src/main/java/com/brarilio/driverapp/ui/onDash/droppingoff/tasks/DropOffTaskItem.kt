package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

/**
 * Carries the display data for one task row: texts, the type reported on clicks, and flags that
 * choose which views and buttons the adapter shows.
 */
data class DropOffTaskItem(
    val itemType: DropOffItemType,
    val title: String,
    val description: String,
    val actionText: String,
    val secondaryActionText: String? = null,
    val areActionsEnabled: Boolean = true,
    val doShowAction: Boolean,
    val doShowAsComplete: Boolean,
    val isCompletedOrBypassed: Boolean,
    val doShowSecondaryAction: Boolean = false
)
