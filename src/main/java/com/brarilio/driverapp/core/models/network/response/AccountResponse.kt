package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Data type represents Account info deserialized from JSON by GSON
 */
data class AccountResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("verification")
    val verification: StripeVerificationResponse? = null,
    @SerializedName("external_account")
    val externalAccount: ExternalAccountResponse? = null,
    @SerializedName("legal_entity")
    val legalEntity: LegalEntityResponse? = null
)
