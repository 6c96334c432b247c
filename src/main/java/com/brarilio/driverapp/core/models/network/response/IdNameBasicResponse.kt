/*
 * Pairs a nullable name and integer id read from the name and id keys.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class IdNameBasicResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: Int?
)
