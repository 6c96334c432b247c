package com.brarilio.android.ddchat.ui.inbox

import androidx.recyclerview.widget.DiffUtil
import com.brarilio.android.ddchat.model.domain.ChannelItem

/**
 * A delivery row stays the same row by its delivery, a channel row by its channel. Channel rows are
 * always redrawn: their channel holds the latest messages.
 */
internal class ChannelDiffCallback(
    private val oldItems: List<ChannelItem>,
    private val newItems: List<ChannelItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when {
            old is ChannelItem.SmsDeliveryItem && new is ChannelItem.SmsDeliveryItem -> old.deliveryUuid == new.deliveryUuid
            old is ChannelItem.GroupItem && new is ChannelItem.GroupItem -> old.baseChannel.url == new.baseChannel.url
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        return old !is ChannelItem.GroupItem && old == newItems[newItemPosition]
    }
}
