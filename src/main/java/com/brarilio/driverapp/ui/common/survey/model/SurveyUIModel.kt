package com.brarilio.driverapp.ui.common.survey.model

import com.brarilio.driverapp.ui.common.survey.item.SurveyItem

/**
 * Survey model that is used to configure the survey view
 */
data class SurveyUIModel(
    val surveyTitle: String,
    val locationAddress: LocationAddressUIModel,
    val surveyQuestion: String,
    val questionChoices: List<SurveyItem>
)
