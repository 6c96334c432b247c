/*
 * Builds a DDChatChannelMetadata from a string map by reading fixed keys; missing keys become
 * empty strings, and the delivery time stays null unless its value parses as a Long.
 */
package com.brarilio.android.ddchat.mappers

import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata

internal object ChannelMetadataMapper {
    /**
     * Null becomes empty before replacing, so "picked_up" gives "picked up" and a missing status
     * gives "".
     */
    private fun String?.replaceUnderscores() = this.orEmpty().replace("_", " ")

    /**
     * Convert from a package metadata map to the SDK [DDChatChannelMetadata]
     */
    fun toChannelMetadata(map: Map<String, String>) = DDChatChannelMetadata(
        status = map["order_status"].replaceUnderscores(),
        orderDeliveryTimeMillis = map["order_delivery_time"]?.toLongOrNull(),
        cxUserName = map["cx_name"].orEmpty(),
        dxUserName = map["dx_name"].orEmpty(),
        deliveryUuid = map["delivery_uuid"].orEmpty(),
        cartId = map["order_cart_id"].orEmpty(),
        orderUuid = map["order_uuid"].orEmpty()
    )

}
