/*
 * Gson model of one hotspot starting point: an id, a title, a description and coordinates, plus
 * lists of named locations and hot-zone cells, all nullable and left null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class HotspotResponseV3(
    @SerializedName("starting_point_id")
    val starting_point_id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("locations")
    val namedLocations: List<NamedLocationResponse>? = null,
    @SerializedName("zones")
    val hotZoneCells: List<HotZoneCellResponse>? = null
)
