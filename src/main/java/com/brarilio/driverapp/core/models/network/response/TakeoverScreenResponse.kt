/*
 * Holds the title, subtitle, body and timestamp of the object under TakeoverResponse's
 * takeover_screen key; every field is nullable.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TakeoverScreenResponse(
    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("timestamp")
    val timestamp: Date?,

    @SerializedName("body")
    val body: String?
)
