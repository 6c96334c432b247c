/*
 * Holds status and details as plain strings, both null when the keys are missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class LegalVerificationResponse(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("details")
    val details: String? = null
)
