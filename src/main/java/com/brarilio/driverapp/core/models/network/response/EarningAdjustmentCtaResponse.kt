/*
 * Describes an earning-adjustment call to action: display text, a nested action object, and a type
 * kept as a raw string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class EarningAdjustmentCtaResponse(

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("action")
    var action: CtaActionsResponse? = null,

    @SerializedName("type")
    var type: String? = null
)
