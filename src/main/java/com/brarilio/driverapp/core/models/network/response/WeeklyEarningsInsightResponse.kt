/*
 * Carries the title and description of a weekly earnings insight, both nullable strings read from
 * JSON and printed by toString.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class WeeklyEarningsInsightResponse(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("description")
        var description: String? = null
) {
    override fun toString(): String =
            "WeeklyEarningsInsightResponse(" +
                    "title=$title, description=$description)"
}
