package com.brarilio.android.ddchat.model.domain

import com.brarilio.android.ddchat.enummaps.misc.ChatMapper
import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel

/**
 * A row of the chat inbox: a delivery that has no chat channel yet (reached by SMS), or a channel.
 */
sealed class ChannelItem {

    data class SmsDeliveryItem(
        val deliveryUuid: String,
        val orderDeliveryTimeMillis: Long?,
        val cxName: String,
        val currentTimeMillis: Long
    ) : ChannelItem()

    data class GroupItem(
        val baseChannel: BaseChannel,
        val smsExpiryMillis: Long,
        val orderStatus: String,
        val dxName: String
    ) : ChannelItem() {
        val channel: GroupChannel? get() = baseChannel as? GroupChannel

        /**
         * A channel's URL is "cx-dx-" followed by the delivery's uuid.
         */
        val deliveryUuid: String get() = ChatMapper.stripCxDxPrefix(baseChannel.url)
    }
}
