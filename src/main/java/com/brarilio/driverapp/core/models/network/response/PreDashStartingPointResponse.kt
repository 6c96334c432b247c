/*
 * Describes one starting point returned as JSON. It combines map data, active and upcoming boost
 * lists, and per-vehicle statuses with several nullable flags.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is a non-null Int. The JSON keys encoded_polyline and vehicle_dash_status are singular,
 * yet each is read here as a list.
 */
data class PreDashStartingPointResponse (
    @SerializedName("active_boost")
    val activeBoost: BoostResponse?,

    @SerializedName("encoded_polyline")
    val encodedPolylines: List<String>?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("location")
    val location: LocationResponse?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("upcoming_boosts")
    val upcomingBoosts: List<BoostResponse>?,

    @SerializedName("vehicle_dash_status")
    val vehicleDashStatuses: List<VehicleDashStatusResponse>?,

    @SerializedName("is_outside_dasher_current_market")
    val isOutsideDasherCurrentMarket: Boolean?,

    @SerializedName("is_always_open")
    val isAlwaysOpen: Boolean?,

    @SerializedName("is_visible_on_map")
    val isVisibleOnMap: Boolean?,

    @SerializedName("requires_confirmation")
    val requiresConfirmation: Boolean?

)
