/*
 * Gson model of an item eligible as a substitution: uuid, name, image URL, price as monetary
 * fields and its fulfillment unit, all nullable.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class OrderItemEligibleSubstitutionResponse(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: MonetaryFieldsResponse?,
    @SerializedName("unit")
    val unit: FulfillmentUnit?
)
