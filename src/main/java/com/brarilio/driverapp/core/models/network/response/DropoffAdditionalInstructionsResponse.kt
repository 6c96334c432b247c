/*
 * Models dropoff instructions parsed by Gson as an optional Name plus a list of Instruction
 * entries, with each nested class holding nullable strings keyed by their JSON names.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DropoffAdditionalInstructionsResponse(
    @SerializedName("name") val name: Name? = null,
    @SerializedName("instructions") val instructions: List<Instruction>? = null
) {
    /**
     * The JSON key shortname maps to a property of the same name.
     */
    data class Name(
        @SerializedName("id") val id: String? = null,
        @SerializedName("shortname") val shortname: String? = null
    )

    /**
     * Each list entry carries id, icon and text strings, any of which may be null.
     */
    data class Instruction(
        @SerializedName("id") val id: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("text") val text: String? = null,
    )
}
