package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equals and hashCode compare by identity.
 */
class PackageDetailsResponse(
    @SerializedName("package_details")
    val packageDetails: PackageDetailsResponse2? = null
)
