/*
 * Holds two nullable identifiers for a digital wallet token: the service provider ID and the token
 * reference ID.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DigitalWalletTokenResponse(
        @SerializedName("service_provider_id")
        val serviceProviderId: String?,
        @SerializedName("token_reference_id")
        val tokenReferenceId: String?
)
