/*
 * Wraps the single nullable agreement_type string of a JSON response.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ConfirmAgreementResponse constructor(
    @SerializedName("agreement_type")
    val agreementType: String?
)
