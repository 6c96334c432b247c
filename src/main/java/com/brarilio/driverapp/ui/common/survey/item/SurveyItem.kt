package com.brarilio.driverapp.ui.common.survey.item

import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData

/**
 * Helper class used to determine which type of choice to display in the survey
 */
sealed class SurveyItem {
    /**
     * Regular survey choice that has no additional information needed
     */
    data class CheckBoxItem(val surveyItem: SurveyQuestionChoiceData) : SurveyItem()

    /**
     * Choice that provides option to fill in additional information in edit text field
     */
    data class InputTextItem(val surveyItem: SurveyQuestionChoiceData) : SurveyItem()
}
