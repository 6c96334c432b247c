package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * An office's address as shown to the dasher, with its coordinates. Every key may be missing.
 */
data class AddressResponse(
    @SerializedName("printable_address")
    val addressName: String? = null,
    @SerializedName("lat")
    val latitude: Double? = null,
    @SerializedName("lng")
    val longitude: Double? = null
)
