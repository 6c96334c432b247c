/*
 * Models an error body with a numeric code, a message and a list of detail objects.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PickItemErrorResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("details")
    val details: List<DetailsResponse>? = null
) {
    data class DetailsResponse(
        @SerializedName("@type")
        val type: String? = null,
        @SerializedName("reason")
        val reason: String? = null,
        @SerializedName("domain")
        val domain: String? = null
    )
}
