/*
 * Holds one optional url string read from the JSON "url" key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PhotoVerificationUrlResponse(
    @SerializedName("url")
    val url: String? = null
)
