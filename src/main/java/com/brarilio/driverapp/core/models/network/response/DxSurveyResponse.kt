/*
 * Models a survey as a three-level tree read from JSON: the survey has an id, a title and
 * questions, and each question has its own list of choices. Every field is nullable and defaults
 * to null, so a missing key leaves null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DxSurveyResponse(
    @SerializedName("survey_id")
    val id: String? = null,

    @SerializedName("survey_title")
    val title: String? = null,

    @SerializedName("questions")
    val questions: List<SurveyQuestionResponse>? = null
) {

    /**
     * The question_id and question_title keys map to the shorter names id and title.
     */
    data class SurveyQuestionResponse(
        @SerializedName("question_id")
        val id: String? = null,

        @SerializedName("question_title")
        val title: String? = null,

        @SerializedName("question_choices")
        val questionChoices: List<SurveyQuestionChoiceResponse>? = null
    )

    /**
     * Each choice keeps its input type as a raw string and does no checking of its value.
     */
    data class SurveyQuestionChoiceResponse(
        @SerializedName("choice_id")
        val id: String? = null,

        @SerializedName("display_text")
        val displayText: String? = null,

        @SerializedName("input_type")
        val inputType: String? = null
    )
}
