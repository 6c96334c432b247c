/*
 * Gson fills two optional lists by JSON key, and each stays null when its key is missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

class DasherTipsResponse {

    @SerializedName("look_out_for")
    val lookOutFor: List<String>? = null

    @SerializedName("tips_from_dashers")
    val tipsFromDashers: List<DasherTip>? = null
}
