/*
 * Body of the channel-creation call, serialized by Gson under snake_case keys; only the two order
 * ids may be null.
 */
package com.brarilio.android.ddchat.model.request

import com.google.gson.annotations.SerializedName

data class DDChatChannelRequest(
    @SerializedName("dd_role_id")
    private val ddRoleId: String,
    @SerializedName("delivery_uuid")
    private val deliveryUuid: String,
    @SerializedName("order_cart_uuid")
    private val orderCartUuid: String?,
    @SerializedName("order_uuid")
    private val orderUuid: String?
)
