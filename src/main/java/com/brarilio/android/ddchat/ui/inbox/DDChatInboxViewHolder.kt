package com.brarilio.android.ddchat.ui.inbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.ddchat.databinding.InboxItemBinding
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.model.domain.ChannelItem
import java.text.DateFormat

/**
 * A row of the inbox: who the chat is with, the last message, when, and how many are unread.
 */
internal class DDChatInboxViewHolder(
    private val binding: InboxItemBinding,
    private val sendBirdWrapper: ChatRepository
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChannelItem) {
        when (item) {
            is ChannelItem.SmsDeliveryItem -> {
                binding.tvTitle.text = item.cxName
                binding.tvLastMessage.text = ""
                binding.tvOrderStatus.text = ""
                binding.tvUpdatedAt.text = item.orderDeliveryTimeMillis?.let(::formatTime).orEmpty()
                binding.tvUnreadCount.visibility = View.GONE
            }
            is ChannelItem.GroupItem -> {
                val channel = item.channel
                binding.tvTitle.text = item.dxName
                binding.tvLastMessage.text = channel?.lastMessage?.message.orEmpty()
                binding.tvOrderStatus.text = ""
                binding.tvUpdatedAt.text = item.smsExpiryMillis.takeIf { it != 0L }?.let(::formatTime).orEmpty()
                val unread = channel?.unreadMessageCount ?: 0
                binding.tvUnreadCount.text = unread.toString()
                binding.tvUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
                channel?.let {
                    sendBirdWrapper.getChannelMetadata(it).subscribe { outcome ->
                        binding.tvOrderStatus.text = outcome.value?.status.orEmpty()
                        outcome.value?.cxUserName?.takeIf { name -> name.isNotEmpty() }?.let { name -> binding.tvTitle.text = name }
                    }
                }
            }
        }
        binding.executePendingBindings()
    }

    private fun formatTime(millis: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(millis)
}
