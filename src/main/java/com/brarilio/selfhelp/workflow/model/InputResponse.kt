/*
 * Describes one input field that a workflow option asks for. Every property is nullable.
 */
package com.brarilio.selfhelp.workflow.model

import com.google.gson.annotations.SerializedName

data class InputResponse(
    @SerializedName("key") val key: String?,
    @SerializedName("prompt_copy") val promptCopy: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("placeholder_copy") val placeHolderCopy: String?,
    @SerializedName("max_length") val maxLength: Int?
)
