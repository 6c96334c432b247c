/*
 * Carries a delivery contact as read by Gson: a descriptor, a masking code and two flags for
 * texting and calling. Every parameter has a default, so a missing key leaves null or false.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

@ExpandableType
data class DeliveryContactResponse(
    @SerializedName("descriptor")
    var descriptor: String? = null,

    @SerializedName("masking_code")
    var maskingCode: String? = null,

    @SerializedName("is_textable")
    var isTextable: Boolean = false,

    @SerializedName("is_callable")
    var isCallable: Boolean = false
)
