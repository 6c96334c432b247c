package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.DdchatMessageOtherItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.stripCxDxPrefix
import com.sendbird.android.n_2
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.h.d

/**
 * Shows d2 messages from the other party; it has no cast, so any o_2 binds.
 */
class MessageOtherViewHolder(
    binding: DdchatMessageOtherItemBinding
) : i_2(binding.root) {

    private val tracker: ChatChannelEvents = ChatChannelEvents()

    override fun n(): View {
        return itemView
    }

    override fun m(
        channel: n_2?,
        baseMessage: o_2,
        position: d?
    ) {
        itemView.findViewById<TextView>(R.id.message_other_message).text =
            baseMessage.r()
        val sentAt = itemView.findViewById<TextView>(R.id.message_other_seenat)
        val context = sentAt.context
        // Status text comes from formatMessageStatus without the channel, so read state is not
        // shown.
        sentAt.text = MessageStatusFormatter.formatMessageStatus(context, baseMessage)
        val adientType = stripCxDxPrefix(baseMessage.l())
        val createdAt = baseMessage.s().toString()
        val msgTxt = baseMessage.r()
        tracker.trackMessageReceived(adientType, createdAt, msgTxt)
    }
}
