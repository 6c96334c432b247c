/*
 * Holds the display text for an upcoming peak pay card, along with its time slot and whether the
 * scheduled layout is shown.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp

data class NextPeakPayUiModel(
    val title: String,
    val subTitle: String,
    val peakPayPriceInfo: String,
    val timeInfo: String,
    val timeSlot: TimeSlotAtSp,
    val shouldDisplayPeakPayScheduledUI: Boolean
)
