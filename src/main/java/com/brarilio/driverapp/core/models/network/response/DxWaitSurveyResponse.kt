/*
 * Holds the wait-survey questions, read from the questions key, as a nullable list.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DxWaitSurveyResponse(
    @SerializedName("questions")
    val surveyQuestions: List<SurveyQuestionResponse>? = null
) {

    /**
     * A question type separate from the one nested in DxSurveyResponse, despite the same name. The
     * JSON key text maps to textToDisplay.
     */
    data class SurveyQuestionResponse(
        @SerializedName("text")
        val textToDisplay: String? = null,

        @SerializedName("key")
        val key: String? = null,

        @SerializedName("expand")
        val expand: Boolean? = null
    )
}
