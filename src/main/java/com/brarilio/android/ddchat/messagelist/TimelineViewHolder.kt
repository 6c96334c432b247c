/*
 * Shows the text of a TimelineMessage row. No status line is set and nothing is reported to
 * analytics, so binding the same row again only rewrites the text.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.databinding.TimelineItemBinding
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.model.TimelineMessage

class TimelineViewHolder(
    binding: TimelineItemBinding
) : MessageViewHolder(binding.root) {

    override fun bind(channel: BaseChannel?, baseMessage: BaseMessage, messageGroupType: MessageGroupType?) {
        // Only TimelineMessages are mapped to TIMELINE, so the cast holds; any other type throws
        // ClassCastException.
        val timeLineBaseMessage = baseMessage as TimelineMessage
        // The text is set on every bind, so a recycled holder always shows the current timeline
        // message.
        itemView.findViewById<TextView>(R.id.timeline_text).text = timeLineBaseMessage.message
    }

    /**
     * The whole row is returned as the click target.
     */
    override fun getClickableView(): View {
        return itemView
    }
}
