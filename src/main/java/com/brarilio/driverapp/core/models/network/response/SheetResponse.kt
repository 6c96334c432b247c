/*
 * Holds a title, a body and labels for a primary and a secondary action, all nullable strings
 * parsed by Gson from snake_case keys.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class SheetResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body_html") val bodyHtml: String? = null, // it is html text
    @SerializedName("primary_action_title") val primaryActionTitle: String? = null,
    @SerializedName("secondary_action_title") val secondaryActionTitle: String? = null,
)
