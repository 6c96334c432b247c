/*
 * Optional message and help link nested in a rating detail; both default to null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class RatingsInfo(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("help_url")
    val helpUrl: String? = null
)
