/*
 * Binds an image message sent by another user. Sendbird's ViewUtils draws the thumbnail into the
 * RoundCornerView. MessageStatusFormatter.formatMessageStatus fills the status line. The first
 * bind of each message id is reported as received through ChatChannelEvents.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.ImageOtherItemBinding
import com.brarilio.android.ddchat.enummaps.misc.MessageStatusFormatter
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper.stripCxDxPrefix
import com.sendbird.android.FileMessage
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.utils.ViewUtils
import com.sendbird.uikit.widgets.RoundCornerView

class ImageOtherViewHolder(
    binding: ImageOtherItemBinding
) : MessageViewHolder(binding.root) {
    private val tracker: ChatChannelEvents = ChatChannelEvents()

    private companion object {
        // This set belongs to this class alone, so ids reported by the other holder classes do not
        // block a report here. Nothing in this class ever removes an entry.
        val trackedMessageIds = mutableSetOf<Long>()
    }

    override fun bind(channel: BaseChannel?, baseMessage: BaseMessage, messageGroupType: MessageGroupType?) {
        // Only FileMessages from the other party reach IMAGE_OTHER, so the cast holds; any other
        // type throws ClassCastException.
        val imageBaseMessage = baseMessage as FileMessage
        ViewUtils.drawThumbnail(itemView.findViewById<RoundCornerView>(R.id.image_other_round_corner_view), imageBaseMessage)
        val sentAt = itemView.findViewById<TextView>(R.id.image_other_seenat_text_view)
        val context = sentAt.context
        // formatMessageStatus gets no channel, unlike the read-status call used for the user's own
        // messages.
        sentAt.text = MessageStatusFormatter.formatMessageStatus(context, baseMessage)
        // These three values are computed on every bind, even when the id was already reported and
        // they go unused.
        val deliveryUuid = stripCxDxPrefix(baseMessage.channelUrl)
        val messageId = baseMessage.messageId.toString()
        val msgTxt = baseMessage.message
        // The first bind of each message reports a received message, with the prefix stripped from channelUrl.
        if (trackedMessageIds.add(baseMessage.messageId)) {
            tracker.trackMessageReceived(deliveryUuid, messageId, msgTxt)
        }
    }

    /**
     * Taps and long presses attach to the whole row.
     */
    override fun getClickableView(): View {
        return itemView
    }
}
