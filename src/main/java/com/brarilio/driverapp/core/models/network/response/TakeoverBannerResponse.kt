/*
 * Gson model of a takeover banner's title and call-to-action text, each null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class TakeoverBannerResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("call_to_action_text")
    val callToActionText: String? = null
)
