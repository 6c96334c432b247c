/*
 * Holds a terms URL and a version string from JSON, both null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherTermsOfServiceResponse(

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("version")
    val version: String? = null
)
