/*
 * Holds a phone number string and a nullable Boolean textable flag, so missing differs from false.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PhoneNumberResponse(
    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    @SerializedName(value = "is_textable")
    val isTextable: Boolean? = null
)
