package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * The submarket a dasher belongs to; the id may be missing.
 */
data class SubmarketInfoResponse(
    @SerializedName("id")
    val id: Int?
)
