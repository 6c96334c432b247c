package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

/**
 * Holds the whole render state of the drop-off tasks screen: header texts, the task rows for the
 * adapter, and footer button and help menu settings.
 */
data class DropOffTasksViewState(
    val headerTitle: String,
    val headerDescription: String,
    val dropOffTasksList: List<DropOffTaskItem>,
    val footerActionButtonText: String,
    val shouldShowHelpMenu: Boolean,
    val shouldEnableFooterActionButton: Boolean
)
