/*
 * Makes a pickup list entry with a delivery, wait-survey banner and reminder flags, their click
 * callbacks and the alcohol flag, with viewType 10.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.models.domain.Delivery

data class DeliveryDetailItem(
    val delivery: Delivery,
    val showWaitSurveyBanner: Boolean,
    val showWaitSurveyReminder: Boolean,
    val onWaitSurveyBannerClick: () -> Unit,
    val onWaitSurveyReminderDismissClick: () -> Unit,
    val shouldShowAlcoholComplianceExperience: Boolean
) : PickupListItem() {

    init {
        viewType = 10
    }
}
