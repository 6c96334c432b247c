package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.databinding.DdchatTimelineItemBinding
import com.sendbird.android.n_2
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.h.d
import com.sendbird.uikit.m.g_2

class TimelineViewHolder(
    binding: DdchatTimelineItemBinding
) : i_2(binding.root) {

    override fun m(channel: n_2?, baseMessage: o_2, position: d?) {
        // Only g_2 messages are mapped to TIMELINE, so the cast holds; any other type throws
        // ClassCastException.
        val timeLineBaseMessage = baseMessage as g_2
        itemView.findViewById<TextView>(R.id.timeline_text).text = timeLineBaseMessage.r()
    }

    override fun n(): View {
        return itemView
    }
}
