/*
 * Holds a referrer's first and last name, read from ReferralStatusResponse's referrer_info object.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ReferrerInfoResponse(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
