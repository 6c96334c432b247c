/*
 * Gson model pairing a call-to-action's text with its link; either may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class CtaActionsResponse(
    @SerializedName("text")
    val text: String?,
    @SerializedName("link")
    val link: String?
)
