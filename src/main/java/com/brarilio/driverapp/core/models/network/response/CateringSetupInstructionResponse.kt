/*
 * Holds one optional url string that Gson fills from the "url" JSON key, null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

@ExpandableType
data class CateringSetupInstructionResponse(

    @SerializedName(value = "url")
    val url: String? = null
)
