package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * A postal address with its coordinates, as the server sends it for offices and stores. Every key
 * may be missing.
 */
data class AddressResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zip_code")
    val zipCode: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("printable_address")
    val printableAddress: String? = null,
    @SerializedName("lat")
    val latitude: Double? = null,
    @SerializedName("lng")
    val longitude: Double? = null
)
