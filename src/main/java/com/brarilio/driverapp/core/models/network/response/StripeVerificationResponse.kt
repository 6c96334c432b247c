/*
 * Holds the nullable list that Gson reads from fields_needed, which stays null when that key is
 * absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class StripeVerificationResponse(
    @SerializedName("fields_needed") val fieldsNeeded: List<String>? = null
)
