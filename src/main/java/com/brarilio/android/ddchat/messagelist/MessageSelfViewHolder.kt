package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.DdchatMessageSelfItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.stripCxDxPrefix
import com.sendbird.android.n_2
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.h.d

class MessageSelfViewHolder(
    binding: DdchatMessageSelfItemBinding
) : i_2(binding.root) {

    private val tracker: ChatChannelEvents = ChatChannelEvents()

    override fun m(channel: n_2?, baseMessage: o_2, position: d?) {
        itemView.findViewById<TextView>(R.id.message_self_message).text =
            baseMessage.r()
        val sentFailed = itemView.findViewById<View>(R.id.message_self_failed_status)
        val sentAt = itemView.findViewById<TextView>(R.id.message_self_seenat)
        // Both views get their visibility set on every branch, because a reused holder may carry
        // the previous message's state.
        if (baseMessage.E()) {
            // A null channel passes null into stripCxDxPrefix.
            val channelId = stripCxDxPrefix(channel?.u())
            // destinationId holds the same r() value that is shown as the message text.
            val destinationId = baseMessage.r()
            tracker.trackMessageSendFailed(channelId, destinationId)
            sentFailed.visibility = View.VISIBLE
            sentAt.visibility = View.GONE
        } else {
            sentFailed.visibility = View.GONE
            sentAt.visibility = View.VISIBLE
            val context = sentAt.context
            // Read status is formatted only for messages that did not fail.
            sentAt.text = MessageStatusFormatter.formatReadStatus(context, baseMessage, channel)
            val adientType = stripCxDxPrefix(baseMessage.l())
            val createdAt = baseMessage.s().toString()
            val msgTxt = baseMessage.r()
            // Failed messages take the failure event instead and are never reported as received.
            tracker.trackMessageReceived(adientType, createdAt, msgTxt)
        }
    }

    override fun n(): View {
        return itemView
    }
}
