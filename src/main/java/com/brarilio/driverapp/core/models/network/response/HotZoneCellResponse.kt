/*
 * One map cell read from JSON, holding a polyline string and a busyness score; both are optional.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class HotZoneCellResponse(
    @SerializedName("polyline")
    val polyline: String? = null,

    @SerializedName("busyness")
    val busyness: Float? = null
)
