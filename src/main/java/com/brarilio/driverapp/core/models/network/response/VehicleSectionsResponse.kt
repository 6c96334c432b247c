/*
 * Holds a nullable title and a nullable list of option strings read from JSON.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class VehicleSectionsResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("options")
    val options: List<String>?
)
