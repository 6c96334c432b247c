/*
 * Holds the shopping details of a delivery: instructions, items to pick (read from pick_items), a
 * barcode URL, checkout instructions and item groups. Every field is null when its key is missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ShopDeliveryResponse(
    @SerializedName("instructions")
    var instructions: List<String>? = null,

    @SerializedName("pick_items")
    var items: List<PickItemResponse>? = null,

    @SerializedName("barcode_url")
    var barcodeUrl: String? = null,

    @SerializedName("checkout_instructions")
    var checkoutInstructions: CheckoutInstructionsResponse? = null,

    @SerializedName("item_groups")
    var itemGroups: List<OrderItemGroupResponse>? = null
)
