/*
 * Nests the survey shape: a titled survey holds a list of questions, each question holds a list of
 * choices, and every choice carries an id, display text and a FormFieldType input type.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.FormFieldType

data class Survey(
    val surveyId: String,
    val surveyTitle: String,
    val questions: List<SurveyQuestion>
) {
    data class SurveyQuestion(
        val questionId: String,
        val title: String,
        val questionChoices: List<SurveyQuestionChoice>
    )

    data class SurveyQuestionChoice(
        val id: String,
        val displayText: String,
        val inputType: FormFieldType,
    )

}
