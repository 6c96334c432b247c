/*
 * Holds every visibility flag and text the dash panel needs, so the panel can be drawn from one
 * immutable snapshot.
 */
package com.brarilio.driverapp.ui.dashboardV2

/**
 * doShowScheduleButton is the only field with a default, false, so callers may omit it; every
 * other field must be passed.
 */
data class DashPanelViewState(
    val doShowDashPanel: Boolean,
    val startingPointName: String,
    val doShowDashAnytime: Boolean,
    val doShowDashingText: Boolean,
    val doShowAlreadyScheduledDash: Boolean,
    val alreadyScheduledDashText: CharSequence?,
    val doShowDashNowButton: Boolean,
    val doShowNavigateButton: Boolean,
    val doShowResumeButton: Boolean,
    val doShowPreclaimedButton: Boolean,
    val doShowScheduleButton: Boolean = false,
    val doShowActionButtonPadding: Boolean,
    val doShowChangeStartingPointText: Boolean,
    val changeStartingPointText: CharSequence?,
    val doShowCommandoModeWarning: Boolean,
    val doShowPanelInfoHeader: Boolean,
    val doShowPanelInfoBody: Boolean,
    val panelInfoHeaderText: String?,
    val panelInfoBodyText: String?
)
