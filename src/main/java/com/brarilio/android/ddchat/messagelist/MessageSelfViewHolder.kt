/*
 * Binds a text message the current user sent. The row switches between a failed state and a normal
 * status line based on isResendable. In the failed state the failed marker shows, the status line
 * hides, and a not-delivered view is reported on every bind. In the normal state the read status
 * from formatReadStatus is shown, and the message is reported as received at most once per id
 * through this class's set.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.MessageSelfItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper.stripCxDxPrefix
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.MessageGroupType

class MessageSelfViewHolder(
    binding: MessageSelfItemBinding
) : MessageViewHolder(binding.root) {

    private val tracker: ChatChannelEvents = ChatChannelEvents()

    private companion object {
        // Used only in the normal branch. The failed branch reports without checking it.
        val trackedMessageIds = mutableSetOf<Long>()
    }

    override fun bind(channel: BaseChannel?, baseMessage: BaseMessage, messageGroupType: MessageGroupType?) {
        itemView.findViewById<TextView>(R.id.message_self_message).text =
            baseMessage.message
        val sentFailed = itemView.findViewById<View>(R.id.message_self_failed_status)
        val sentAt = itemView.findViewById<TextView>(R.id.message_self_seenat)
        // Both branches set both visibilities, because a recycled holder may carry the other state
        // from its previous message.
        if (baseMessage.isResendable) {
            // This branch takes the delivery id from the nullable channel parameter; a null
            // channel passes null to stripCxDxPrefix.
            val deliveryUuid = stripCxDxPrefix(channel?.url)
            // textBody holds the same baseMessage.message value that is shown as the message text.
            val textBody = baseMessage.message
            // No id check guards this call, so it fires each time a failed message is bound,
            // including rebinds while scrolling.
            tracker.trackMessageNotDeliveredView(deliveryUuid, textBody)
            sentFailed.visibility = View.VISIBLE
            sentAt.visibility = View.GONE
        } else {
            sentFailed.visibility = View.GONE
            sentAt.visibility = View.VISIBLE
            val context = sentAt.context
            // The channel is passed along with the message so the formatter can build the read
            // status.
            sentAt.text = MessageStatusFormatter.formatReadStatus(context, baseMessage, channel)
            val deliveryUuid = stripCxDxPrefix(baseMessage.channelUrl)
            val messageId = baseMessage.messageId.toString()
            val msgTxt = baseMessage.message
            // This set is separate from the other holder classes' sets, so only this class's
            // earlier reports suppress this one.
            if (trackedMessageIds.add(baseMessage.messageId)) tracker.trackMessageReceived(deliveryUuid, messageId, msgTxt)
        }
    }

    override fun getClickableView(): View {
        return itemView
    }
}
