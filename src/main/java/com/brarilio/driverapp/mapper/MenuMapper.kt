/*
 * Converts a survey network response into the Survey domain model, working downward from survey to
 * questions to choices. toMenu calls mapSections, mapSection calls mapItems for each question, and
 * mapItem builds each choice. At every level a missing id or title becomes an empty string and a
 * null list becomes an empty one, so these strings and lists are never null in the result.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.Survey
import com.brarilio.driverapp.core.models.enums.FormFieldType
import com.brarilio.driverapp.core.models.network.response.DxSurveyResponse

object MenuMapper {

    @JvmStatic
    fun toMenu(response: DxSurveyResponse): Survey {
        return Survey(
            surveyId = response.id.orEmpty(),
            surveyTitle = response.title.orEmpty(),
            questions = response.questions?.let { mapSections(it) } ?: emptyList()
        )
    }

    /**
     * Choices keep the order in which they were received, and an empty input gives an empty
     * result.
     */
    fun mapItems(choices: List<DxSurveyResponse.SurveyQuestionChoiceResponse>): List<Survey.SurveyQuestionChoice> {
        return choices.map(::mapItem)
    }

    /**
     * The raw inputType, possibly null, is resolved by FormFieldType.deserialize. A missing id or
     * text becomes an empty string.
     */
    fun mapItem(itemResponse: DxSurveyResponse.SurveyQuestionChoiceResponse): Survey.SurveyQuestionChoice {
        return Survey.SurveyQuestionChoice(
            id = itemResponse.id.orEmpty(),
            displayText = itemResponse.displayText.orEmpty(),
            inputType = FormFieldType.deserialize(itemResponse.inputType),
        )
    }

    fun mapSections(responses: List<DxSurveyResponse.SurveyQuestionResponse>): List<Survey.SurveyQuestion> {
        return responses.map(::mapSection)
    }

    fun mapSection(sectionResponse: DxSurveyResponse.SurveyQuestionResponse): Survey.SurveyQuestion {
        return Survey.SurveyQuestion(
            questionId = sectionResponse.id.orEmpty(),
            title = sectionResponse.title.orEmpty(),
            questionChoices = sectionResponse.questionChoices?.let { mapItems(it) } ?: emptyList()
        )
    }
}
