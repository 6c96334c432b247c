/*
 * Carries one survey answer: survey and delivery ids, a lat/lng location and the selected question
 * choices.
 */
package com.brarilio.driverapp.core.requests.bodies

import com.brarilio.driverapp.core.models.enums.FormFieldType
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class SurveyAnswer(
    val surveyId: String,
    val deliveryId: String,
    val dxLocation: Location,
    val choicesSelection: List<QuestionSelection>
) {
    data class Location(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double
    )

    /**
     * choiceType is transient, so Gson skips it. input is mutable and stays null when no answer
     * text is set.
     */
    data class QuestionSelection(
        @SerializedName("question_id")
        val questionId: String,
        @SerializedName("question_choice_id")
        val questionChoiceId: String,
        @Transient
        val choiceType: FormFieldType,
        @SerializedName("answer")
        var input: String? = null
    )
}
