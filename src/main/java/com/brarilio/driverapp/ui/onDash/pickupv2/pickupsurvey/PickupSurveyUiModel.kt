/*
 * Carries the one message string the pickup survey banner displays. equals, hashCode and toString
 * all come from that field alone, so two models with the same text compare equal.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey

class PickupSurveyUiModel(val surveyMessage: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickupSurveyUiModel) return false

        if (surveyMessage != other.surveyMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return surveyMessage.hashCode()
    }

    override fun toString(): String {
        return "PickupSurveyUiModel(surveyMessage=$surveyMessage)"
    }
}
