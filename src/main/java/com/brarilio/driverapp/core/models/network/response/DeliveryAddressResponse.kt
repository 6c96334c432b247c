package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * The pickup or drop-off address of a delivery, as DeliveryValidator checks it. Every key may be
 * missing.
 */
data class DeliveryAddressResponse(
    @SerializedName("printable_address") val printableAddress: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("shortname") val shortName: String? = null
)
