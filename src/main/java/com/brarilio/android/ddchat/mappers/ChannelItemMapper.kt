package com.brarilio.android.ddchat.mappers

import com.brarilio.android.ddchat.model.domain.ChannelItem
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.enummaps.misc.ChannelUserIdFormatter
import com.sendbird.android.GroupChannel

/**
 * Convert from the SDK and Package domains to intermediate DDChat Models.
 */
internal object ChannelItemMapper {
    /**
     * Convert from a DDChat SMS Metadata Channel Item to a list item for the SMS loading list interface.
     */
    private fun toMetadataItem(channel: DDChatChannelMetadata): ChannelItem =
        ChannelItem.SmsDeliveryItem(
            deliveryUuid = channel.deliveryUuid,
            orderDeliveryTimeMillis = channel.orderDeliveryTimeMillis,
            cxName = channel.cxUserName,
            currentTimeMillis = System.currentTimeMillis()
        )

    /**
     * Convert from a SendBird channel to a list item to be displayed in the channel list interface.
     */
    fun fromChannel(channel: GroupChannel): ChannelItem = ChannelItem.GroupItem(
        baseChannel = channel,
        smsExpiryMillis = channel.lastMessage?.createdAt ?: 0L,
        orderStatus = channel.lastMessage?.message.orEmpty(),
        dxName = ChannelUserIdFormatter.formatDxName(channel.url)
    )

    /**
     * This method converts from a list of [DDChatChannelMetadata] SMS objects to the
     * intermediate DDChat [ChannelItem] list for display in the channel interface.
     */
    fun toChannelItems(deliveryList: List<DDChatChannelMetadata>): List<ChannelItem> =
        deliveryList.map { toMetadataItem(it) }
}
