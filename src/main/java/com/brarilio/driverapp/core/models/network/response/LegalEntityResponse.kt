/*
 * Holds first and last name plus a nested LegalVerificationResponse read from the "verification"
 * key; each may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class LegalEntityResponse(
    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("verification")
    val verification: LegalVerificationResponse? = null
)
