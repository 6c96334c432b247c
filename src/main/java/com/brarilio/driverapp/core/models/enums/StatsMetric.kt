/*
 * Stats metrics read by Gson from lowercase snake-case names.
 */
package com.brarilio.driverapp.core.models.enums

import com.google.gson.annotations.SerializedName

enum class StatsMetric {
    @SerializedName("num_deliveries")
    NUM_DELIVERIES,
    @SerializedName("acceptance_rate")
    ACCEPTANCE_RATE,
    @SerializedName("num_peak_deliveries")
    NUM_PEAK_DELIVERIES,
    /**
     * NONE is bound to the empty string, so an empty JSON value deserializes to it.
     */
    @SerializedName("")
    NONE,
}
