/*
 * Gson reads a parking-details prompt: a non-null flag for whether to show it, plus a nullable
 * title, message, input hint and input text.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

@ExpandableType
data class ParkingDetailsPromptResponse(
    @SerializedName("show_prompt") val showPrompt: Boolean,
    @SerializedName("prompt_title") val promptTitle: String?,
    @SerializedName("prompt_input_hint") val promptInputHint: String?,
    @SerializedName("prompt_message") val promptMessage: String?,
    @SerializedName("prompt_input_text") val promptInputText: String?
)
