/*
 * Holds the server's catering setup state as parsed from JSON.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so missing keys leave them null.
 */
data class CateringSetupStateResponse(
        @SerializedName("setup_photo_url")
        val setupPhotoUrl: String?,
        @SerializedName("setup_waived")
        val isSetupWaived: Boolean?
)
