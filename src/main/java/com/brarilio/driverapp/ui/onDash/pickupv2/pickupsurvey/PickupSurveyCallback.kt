package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey

/**
 * A single hook for reporting that the pickup survey is done.
 */
interface PickupSurveyCallback {
    fun onSurveyDone()
}
