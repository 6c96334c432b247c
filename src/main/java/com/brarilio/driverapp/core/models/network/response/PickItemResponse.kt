/*
 * Maps a pick item together with its state string, its price and its substitution setting.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * quantityRequested is the only non-null field. eligibleSubstitutions nests PickItemResponse
 * itself, so substitutes share this shape. pickState reads the state key, and groupId reads
 * group_uuid.
 */
data class PickItemResponse(
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("quantity_requested")
        val quantityRequested: Double,
        @SerializedName("category")
        val category: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("eligible_substitutions")
        val eligibleSubstitutions: List<PickItemResponse>?,
        @SerializedName("state")
        val pickState: String?,
        @SerializedName("price")
        val price: MonetaryFieldsResponse?,
        @SerializedName("substitution_status")
        val substitutionPreference: SubstitutionStatus?,
        @SerializedName("group_uuid")
        val groupId: String?
)
