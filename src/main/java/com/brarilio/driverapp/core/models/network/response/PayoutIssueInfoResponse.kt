/*
 * Gson model pairing a payout issue's type string with its description, each null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PayoutIssueInfoResponse(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("type")
    val type: String? = null
)
