/*
 * Maps one requested pick item from JSON, covering both what was asked for and what was fulfilled.
 * The requested quantity arrives as a nested QuantityInfoResponse. The requested and fulfilled
 * units are FulfillmentUnit values, and the fulfilled price is a MonetaryFieldsResponse.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * The approximate, minimum and maximum fulfillment quantities are Doubles. Several property names
 * differ from their keys: price reads price_fulfilled, substitutionPreference reads
 * substitution_status, and groupId reads group_uuid. Substitutes are separate
 * OrderItemEligibleSubstitutionResponse entries.
 */
data class PickItemRequestedResponse(
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("category")
        val category: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("purchase_type")
        val purchaseType: ResponseUnitType?,
        @SerializedName("quantity_requested")
        val quantityRequested: QuantityInfoResponse?,
        @SerializedName("unit_requested")
        val unitRequested: FulfillmentUnit?,
        @SerializedName("unit_fulfilled")
        val unitFulfilled: FulfillmentUnit?,
        @SerializedName("price_fulfilled")
        val price: MonetaryFieldsResponse?,
        @SerializedName("approximate_fulfill_quantity")
        val approximateFulfillmentQuantity: Double?,
        @SerializedName("min_fulfillment_quantity")
        val minFulfillmentQuantity: Double?,
        @SerializedName("max_fulfillment_quantity")
        val maxFulfillmentQuantity: Double?,
        @SerializedName("eligible_substitutions")
        val eligibleSubstitutions: List<OrderItemEligibleSubstitutionResponse>?,
        @SerializedName("sort_order")
        val sortOrder: Int?,
        @SerializedName("substitution_status")
        val substitutionPreference: SubstitutionStatus?,
        @SerializedName("group_uuid")
        val groupId: String?
)
