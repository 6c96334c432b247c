/*
 * Binds an image message the current user sent. It draws the thumbnail into the RoundCornerView
 * and fills the status line from MessageStatusFormatter.formatReadStatus, which, unlike the
 * other-party holders, also receives the channel. The first bind of each message id is reported
 * through ChatChannelEvents, using a set held only by this class.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.ImageSelfItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper.stripCxDxPrefix
import com.sendbird.android.FileMessage
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.utils.ViewUtils
import com.sendbird.uikit.widgets.RoundCornerView

class ImageSelfViewHolder(
    binding: ImageSelfItemBinding
) : MessageViewHolder(binding.root) {

    private val tracker: ChatChannelEvents = ChatChannelEvents()

    private companion object {
        // Ids are recorded per class and never removed here, so a rebind after scrolling reports
        // nothing.
        val trackedMessageIds = mutableSetOf<Long>()
    }

    override fun bind(channel: BaseChannel?, baseMessage: BaseMessage, messageGroupType: MessageGroupType?) {
        // Only FileMessages passing the isMine check reach IMAGE, so the cast holds.
        val imageBaseMessage = baseMessage as FileMessage
        ViewUtils.drawThumbnail(itemView.findViewById<RoundCornerView>(R.id.image_self_round_corner_view), imageBaseMessage)
        val readAt = itemView.findViewById<TextView>(R.id.image_self_seenat_text_view)
        val context = readAt.context
        // channel comes straight from bind's nullable parameter and is passed on as is.
        readAt.text = MessageStatusFormatter.formatReadStatus(context, baseMessage, channel)
        val deliveryUuid = stripCxDxPrefix(baseMessage.channelUrl)
        val messageId = baseMessage.messageId.toString()
        val msgTxt = baseMessage.message
        // Set.add gives true only for an id not seen before by this class, so the report fires
        // once per id.
        if (trackedMessageIds.add(baseMessage.messageId)) tracker.trackMessageReceived(deliveryUuid, messageId, msgTxt)
    }

    override fun getClickableView(): View {
        // The click target is a child view of the row, not the whole itemView as in the other
        // holders.
        return itemView.findViewById(R.id.image_self_hidden_click)
    }
}
