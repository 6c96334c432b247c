/*
 * Maps a workflow step's JSON into copy text, a layout, a decision name and selectable options.
 * Each property is nullable.
 */
package com.brarilio.selfhelp.workflow.model

import com.google.gson.annotations.SerializedName

data class WorkflowResponse(
    @SerializedName("tool_copies") val toolCopies: List<String>?,
    @SerializedName("title_copy") val titleCopy: String?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("decision_name") val decisionName: String?,
    @SerializedName("layout") val layout: String?
) {
    /**
     * Holds one option's copy text, its output value, the inputs it needs and its next path.
     */
    data class Option(
        @SerializedName("inputs") val inputs: List<InputResponse>?,
        @SerializedName("next_path") val nextPath: String?,
        @SerializedName("output") val output: String?,
        @SerializedName("option_subtitle_copy") val optionSubtitleCopy: String?,
        @SerializedName("response_copy") val responseCopy: String?,
        @SerializedName("option_copy") val optionCopy: String?
    )
}
