/*
 * Wraps an optional PostAssignmentStatusResponse read from the JSON key status.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PostAssignmentSummaryResponse(
    @SerializedName("status") val status: PostAssignmentStatusResponse? = null
)
