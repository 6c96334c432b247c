/*
 * Pairs the dash state with the active task id, which may be null.
 */
package com.brarilio.driverapp.ui.selfHelp

import com.brarilio.driverapp.ui.onDash.DashState

data class SectionedSelfHelpUIModel(val dashState: DashState, val taskId: String?)
