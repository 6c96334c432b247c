/*
 * Describes one fulfilled item by uuid and state string, with quantities as QuantityInfoResponse
 * entries and a substituted item uuid that may be null.
 */
package com.brarilio.driverapp.core.requests.bodies

import com.brarilio.driverapp.core.models.network.response.QuantityInfoResponse
import com.google.gson.annotations.SerializedName

data class ItemFulfilledResult(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("quantity_fulfilled")
    val quantityFulfilled: List<QuantityInfoResponse>,
    @SerializedName("substituted_item_uuid")
    val substitutedItemUuid: String?
)
