package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.FormFieldType

/**
 * One choice of a survey question as the survey screens show it: a check box or a free-text input.
 * The dasher wait survey has a single question, so its choices carry no question id.
 */
data class SurveyQuestionChoiceData(
    val questionId: String = "",
    val choiceId: String,
    val displayText: String,
    val questionChoiceType: FormFieldType
)
