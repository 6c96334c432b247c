/*
 * Holds the language string returned under the JSON "language" key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class UpdateLocaleResponse(
    @SerializedName(value = "language")
    val language: String? = null
)
