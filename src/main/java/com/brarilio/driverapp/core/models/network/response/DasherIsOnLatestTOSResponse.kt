/*
 * Carries the single boolean flag that Gson reads from the is_on_latest_tos_version key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherIsOnLatestTOSResponse(
    @SerializedName("is_on_latest_tos_version") val isOnLatestTOSVersion: Boolean
)
