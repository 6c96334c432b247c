package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.DdchatImageOtherItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.stripCxDxPrefix
import com.sendbird.android.j0
import com.sendbird.android.n_2
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.h.d
import com.sendbird.uikit.o.u
import com.sendbird.uikit.widgets.RoundCornerView

class ImageOtherViewHolder(
    binding: DdchatImageOtherItemBinding
) : i_2(binding.root) {
    private val tracker: ChatChannelEvents = ChatChannelEvents()

    override fun m(channel: n_2?, baseMessage: o_2, position: d?) {
        // Only j0 messages from the other party reach IMAGE_OTHER, so the cast holds; any other
        // type throws ClassCastException.
        val imageBaseMessage = baseMessage as j0
        u.g(itemView.findViewById<RoundCornerView>(R.id.image_other_round_corner_view), imageBaseMessage)
        val sentAt = itemView.findViewById<TextView>(R.id.image_other_seenat_text_view)
        val context = sentAt.context
        // Other-party items use formatMessageStatus without the channel; the self holders use
        // formatReadStatus with it.
        sentAt.text = MessageStatusFormatter.formatMessageStatus(context, baseMessage)
        val adientType = stripCxDxPrefix(baseMessage.l())
        val createdAt = baseMessage.s().toString()
        val msgTxt = baseMessage.r()
        // Every bind of this holder reports a received message, with the prefix stripped from l().
        tracker.trackMessageReceived(adientType, createdAt, msgTxt)
    }

    override fun n(): View {
        return itemView
    }
}
