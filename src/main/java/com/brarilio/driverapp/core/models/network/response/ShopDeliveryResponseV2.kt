/*
 * Has the same shape as ShopDeliveryResponse, with one difference: items is read from
 * items_requested as PickItemRequestedResponse entries, not from pick_items. The other four keys
 * and their types match.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ShopDeliveryResponseV2(
    @SerializedName("instructions")
    var instructions: List<String>? = null,

    @SerializedName("items_requested")
    var items: List<PickItemRequestedResponse>? = null,

    @SerializedName("barcode_url")
    var barcodeUrl: String? = null,

    @SerializedName("checkout_instructions")
    var checkoutInstructions: CheckoutInstructionsResponse? = null,

    @SerializedName("item_groups")
    var itemGroups: List<OrderItemGroupResponse>? = null
)
