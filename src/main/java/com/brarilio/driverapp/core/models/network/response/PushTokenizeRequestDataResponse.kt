/*
 * Carries push-tokenization data parsed by Gson: a card display name, network, opaque card string,
 * provider, last digits and a nested user address.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so callers may change values after parsing and must null-check
 * each one. A key absent from the JSON stays null.
 */
data class PushTokenizeRequestDataResponse(
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("network")
    var network: String? = null,
    @SerializedName("opaque_payment_card")
    var opaquePaymentCard: String? = null,
    @SerializedName("token_service_provider")
    var tokenServiceProvider: String? = null,
    @SerializedName("user_address")
    var userAddress: UserAddressResponse? = null,
    @SerializedName("last_digits")
    var lastDigits: String? = null
) {
    /**
     * Address parsed from the user_address key, with the same nullable var layout: name, two
     * address lines, city, state, zip, country and phone.
     */
    data class UserAddressResponse(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("address1")
        var address1: String? = null,
        @SerializedName("address2")
        var address2: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("zip")
        var zip: String? = null,
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("phone")
        var phone: String? = null
    )
}
