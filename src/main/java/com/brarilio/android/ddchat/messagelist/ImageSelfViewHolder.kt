package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.DdchatImageSelfItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.stripCxDxPrefix
import com.sendbird.android.j0
import com.sendbird.android.n_2
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.h.d
import com.sendbird.uikit.o.u
import com.sendbird.uikit.widgets.RoundCornerView

class ImageSelfViewHolder(
    binding: DdchatImageSelfItemBinding
) : i_2(binding.root) {

    private val tracker: ChatChannelEvents = ChatChannelEvents()

    override fun m(channel: n_2?, baseMessage: o_2, position: d?) {
        // Only j0 messages passing the c check reach IMAGE, so the cast holds.
        val imageBaseMessage = baseMessage as j0
        u.g(itemView.findViewById<RoundCornerView>(R.id.image_self_round_corner_view), imageBaseMessage)
        val readAt = itemView.findViewById<TextView>(R.id.image_self_seenat_text_view)
        val context = readAt.context
        // The channel may be null here and is passed on as is.
        readAt.text = MessageStatusFormatter.formatReadStatus(context, baseMessage, channel)
        val adientType = stripCxDxPrefix(baseMessage.l())
        val createdAt = baseMessage.s().toString()
        val msgTxt = baseMessage.r()
        // Self-sent images are also reported through trackMessageReceived.
        tracker.trackMessageReceived(adientType, createdAt, msgTxt)
    }

    override fun n(): View {
        // Returns the hidden click overlay instead of itemView, unlike the other holders.
        return itemView.findViewById(R.id.image_self_hidden_click)
    }
}
