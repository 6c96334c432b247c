/*
 * Pairs an optional takeover with an optional preventative rest requirement, and either of them
 * may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class RestRequirementResponse(
    @SerializedName("takeover")
    val takeoverResponse: TakeoverResponse?,
    @SerializedName("preventative_rest_requirement")
    val preventativeRestRequirementResponse: PreventativeRestRequirementResponse?,
)
