/*
 * Groups a rest-until time with an optional takeover screen and banner, each parsed from its own
 * nested JSON object and null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TakeoverResponse(
    @SerializedName("rest_until_time")
    val restUntilTime: Date?,

    @SerializedName("takeover_screen")
    val takeoverScreenResponse: TakeoverScreenResponse?,

    @SerializedName("takeover_banner")
    val takeoverBannerResponse: TakeoverBannerResponse?
)
