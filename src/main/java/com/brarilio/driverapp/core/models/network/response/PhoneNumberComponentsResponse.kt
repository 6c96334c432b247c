/*
 * Holds a phone number as country short name, integer country code and national number string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

@ExpandableType
data class PhoneNumberComponentsResponse(
    @field:SerializedName("country_shortname")
    val countryShortName: String?,

    @field:SerializedName("country_code")
    val countryCode: Int?,

    @field:SerializedName("national_number")
    val nationalNumber: String?
)
