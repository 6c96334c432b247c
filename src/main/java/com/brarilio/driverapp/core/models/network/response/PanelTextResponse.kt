/*
 * Gson model for a header and body text pair, both null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PanelTextResponse(
    @SerializedName("display_header")
    var displayHeader: String? = null,
    @SerializedName("display_body")
    var displayBody: String? = null
)
