package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.DdchatMessageAdminItemBinding
import com.brarilio.android.ddchat.enummaps.misc.stripCxDxPrefix
import com.brarilio.android.logging.Logger
import com.sendbird.android.h_2
import com.sendbird.android.n_2
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.h.d

class AdminMessageViewHolder(
    binding: DdchatMessageAdminItemBinding,
    private val selfUserType: String
) : i_2(binding.root) {
    private val tracker: ChatChannelEvents = ChatChannelEvents()

    override fun m(channel: n_2?, baseMessage: o_2, position: d?) {
        // The adapter sends only h_2 messages to ADMIN, so this cast holds for holders it creates;
        // any other message type would throw ClassCastException.
        val pool = baseMessage as h_2
        val adminMessage = itemView.findViewById<TextView>(R.id.admin_message_text)
        // A null custom type becomes an empty string, so it never matches "cx-dx".
        val customType: String = pool.n() ?: ""
        Logger.warn("DDChatChannelFragment", "customtype: $customType selfPartyType: $selfUserType")
        // Shown when addressed to both parties or to this user's party only
        if (customType == "cx-dx") {
            adminMessage.visibility = View.VISIBLE
            adminMessage.text = pool.r()
            val adientType = stripCxDxPrefix(pool.l())
            val createdAt = pool.s().toString()
            val msgTxt = pool.r()
            tracker.trackMessageReceived(adientType, createdAt, msgTxt)
        } else if (selfUserType == customType) {
            adminMessage.visibility = View.VISIBLE
            adminMessage.text = pool.r()
            val adientType = stripCxDxPrefix(pool.l())
            val createdAt = pool.s().toString()
            val msgTxt = pool.r()
            tracker.trackMessageReceived(adientType, createdAt, msgTxt)
        } else {
            // Holders are reused, so this branch must hide a view that an earlier bind may have
            // made visible.
            adminMessage.visibility = View.GONE
        }
    }

    override fun n(): View {
        return itemView
    }
}
