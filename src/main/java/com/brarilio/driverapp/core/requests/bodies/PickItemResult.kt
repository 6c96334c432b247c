/*
 * Reports one picked item with a Double quantity, so fractional amounts fit. Its nullable
 * substitute uuid is sent under the key substituted_order_item_uuid.
 */
package com.brarilio.driverapp.core.requests.bodies

import com.google.gson.annotations.SerializedName

data class PickItemResult(
    @SerializedName("item_uuid")
    val itemUuid: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("quantity_picked")
    val quantityPicked: Double,
    @SerializedName("substituted_order_item_uuid")
    val substitutedItemUuid: String?
)
