/*
 * Holds the action, contact_address and channel strings parsed by Gson, each staying null when its
 * key is missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class MFASendCodeResponse(
    @SerializedName("action") val action: String? = null,
    @SerializedName("contact_address") val contactAddress: String? = null,
    @SerializedName("channel") val channel: String? = null
)
