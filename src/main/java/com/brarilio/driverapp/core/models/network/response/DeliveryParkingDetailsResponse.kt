/*
 * Holds the parking prompt text for a delivery's pickup and drop-off addresses, with each address
 * wrapping its parking details, which in turn wrap the prompt string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryParkingDetailsResponse(
    @SerializedName("pickup_address")
    val pickupAddress: DeliveryAddressResponseLite?,
    @SerializedName("delivery_address")
    val deliveryAddress: DeliveryAddressResponseLite?
) {

    data class DeliveryAddressResponseLite(
        @SerializedName("dasher_parking_details")
        val parkingDetailsResponse: ParkingDetailsPromptResponseLite?
    )

    /**
     * Any level of this nesting can be null, so readers need safe calls all the way down to
     * promptInputText.
     */
    data class ParkingDetailsPromptResponseLite(
        @SerializedName("prompt_input_text")
        val promptInputText: String?
    )
}
