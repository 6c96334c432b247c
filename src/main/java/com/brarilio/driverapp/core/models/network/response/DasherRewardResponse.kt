/*
 * Maps a reward's type, title and description keys to nullable strings, each null when missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherRewardResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
