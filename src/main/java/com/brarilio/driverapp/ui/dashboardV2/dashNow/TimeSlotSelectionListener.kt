/*
 * Callback that DashNowAdapter invokes with the chosen slot and its adapter position.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp

interface TimeSlotSelectionListener {

    fun onTimeSlotSelected(timeSlotAtSp: TimeSlotAtSp, selectedPosition: Int)
}
