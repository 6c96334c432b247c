/*
 * Fills a text row for a message from another user with its text and the
 * MessageStatusFormatter.formatMessageStatus output. It then reports the message as received
 * through ChatChannelEvents, at most once per message id, using a set held only by this class.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.MessageOtherItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper.stripCxDxPrefix
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.MessageGroupType

/**
 * Shows UserMessages from the other party; it has no cast, so any BaseMessage binds.
 */
class MessageOtherViewHolder(
    binding: MessageOtherItemBinding
) : MessageViewHolder(binding.root) {

    private val tracker: ChatChannelEvents = ChatChannelEvents()

    private companion object {
        // Kept apart from the other holders' sets and never cleared here, so each id is reported
        // at most once by this class.
        val trackedMessageIds = mutableSetOf<Long>()
    }

    override fun getClickableView(): View {
        return itemView
    }

    override fun bind(
        channel: BaseChannel?,
        baseMessage: BaseMessage,
        messageGroupType: MessageGroupType?
    ) {
        // Views are looked up by id on every bind rather than through the binding passed to the
        // constructor.
        itemView.findViewById<TextView>(R.id.message_other_message).text =
            baseMessage.message
        val sentAt = itemView.findViewById<TextView>(R.id.message_other_seenat)
        val context = sentAt.context
        sentAt.text = MessageStatusFormatter.formatMessageStatus(context, baseMessage)
        // The delivery id comes from the message's own channelUrl, not from the bind's channel
        // parameter.
        val deliveryUuid = stripCxDxPrefix(baseMessage.channelUrl)
        val messageId = baseMessage.messageId.toString()
        val msgTxt = baseMessage.message
        // Set.add returns true only for a new id, which keeps rebinds during scrolling from
        // reporting the same message twice.
        if (trackedMessageIds.add(baseMessage.messageId)) tracker.trackMessageReceived(deliveryUuid, messageId, msgTxt)
    }
}
