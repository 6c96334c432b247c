package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * The street address of a stop (the store or the customer) as a delivery response gives it. Every
 * key may be missing.
 */
data class Address(
    @SerializedName("id") val addressId: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("shortname") val shortname: String? = null,
    @SerializedName("printable_address") val printableAddress: String? = null,
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("lng") val longitude: Double? = null,
    @SerializedName("is_location_overriden") val isLocationOverriden: Boolean? = null
)
