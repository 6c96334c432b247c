/*
 * Holds one nullable action string, read from the JSON key action.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class MFAVerifyCodeResponse(
    @SerializedName(value = "action") val action: String? = null
)
