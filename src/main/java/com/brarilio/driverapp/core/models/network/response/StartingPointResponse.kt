/*
 * Gson model of a starting point: its id, a nullable name and a nullable list of encoded polyline
 * strings, annotated with ExpandableType.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

@ExpandableType
data class StartingPointResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("encoded_polyline")
    val encodedPolyline: List<String>?
)
