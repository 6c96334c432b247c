/*
 * Describes a local office through its address, its directions and its orientation hours text.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable and default to null, so an empty instance can be built and filled in
 * later.
 */
@ExpandableType
data class LocalOfficeResponse (
    @SerializedName("address")
    var address: AddressResponse? = null,

    @SerializedName("address_instructions")
    var instructions: String? = null,

    @SerializedName("drive_orientation_hours")
    var driveOrientationHours: String? = null
)
