/*
 * Turns a wait survey response into a list of choice data, one per survey question in the same
 * order. Each question gets a text or checkbox field type, and missing keys and texts become empty
 * strings.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.enums.FormFieldType
import com.brarilio.driverapp.core.models.network.response.DxWaitSurveyResponse

internal object ChecklistMapper {
    /**
     * Null or empty questions give an empty list.
     */
    fun mapOptions(response: DxWaitSurveyResponse): List<SurveyQuestionChoiceData> {
        val surveyOptions = response.surveyQuestions
        return if (surveyOptions.isNullOrEmpty()) {
            emptyList()
        } else {
            surveyOptions.map { option ->
                // Expandable choices take free text, the rest are checkboxes
                val questionChoiceType = if (option.expand == true) FormFieldType.TEXT else FormFieldType.CHECKBOX
                SurveyQuestionChoiceData(
                    choiceId = option.key ?: "",
                    displayText = option.textToDisplay ?: "",
                    questionChoiceType = questionChoiceType)
            }
        }
    }
}
