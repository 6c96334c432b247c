/*
 * Holds the error string of a failed workflow call.
 */
package com.brarilio.selfhelp.workflow.model

import com.google.gson.annotations.SerializedName

data class WorkflowErrorResponse(
    @SerializedName("error") val error: String?
)
