/*
 * Renders one admin message row and decides whether its text appears. The text shows when the
 * message's customType is "cx-dx" or exactly equals the selfUserType passed in by the adapter; any
 * other value hides it. Each shown message is reported through ChatChannelEvents at most once per
 * message id. A set in the companion remembers the reported ids, so a holder of this class that is
 * recycled or newly built does not report the same id again.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.View
import android.widget.TextView
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.databinding.MessageAdminItemBinding
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper.stripCxDxPrefix
import com.brarilio.android.logging.Logger
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.MessageGroupType

/**
 * selfUserType is set once per holder and compared by plain String equality against each bound
 * message's customType.
 */
class AdminMessageViewHolder(
    binding: MessageAdminItemBinding,
    private val selfUserType: String
) : MessageViewHolder(binding.root) {
    /**
     * Each holder builds its own tracker instance, but the record of reported ids is kept per
     * class in the companion.
     */
    private val tracker: ChatChannelEvents = ChatChannelEvents()

    private companion object {
        // Message ids already reported, shared across holders so a rebind does not report again.
        private val trackedMessageIds = mutableSetOf<Long>()
    }

    override fun bind(channel: BaseChannel?, baseMessage: BaseMessage, messageGroupType: MessageGroupType?) {
        // The adapter sends only AdminMessages to ADMIN, so this cast holds for holders it creates;
        // any other message type would throw ClassCastException.
        val message = baseMessage as AdminMessage
        val adminMessage = itemView.findViewById<TextView>(R.id.admin_message_text)
        // A null customType becomes "", so both comparisons below work on a non-null String.
        val customType: String = message.customType ?: ""
        Logger.warn("DDChatChannelFragment", "customtype: $customType selfPartyType: $selfUserType")
        // Shown when addressed to both parties or to this user's party only
        if (customType == "cx-dx") {
            adminMessage.visibility = View.VISIBLE
            adminMessage.text = message.message
            // The value stripCxDxPrefix returns for the channel URL is sent as the delivery id.
            val deliveryUuid = stripCxDxPrefix(message.channelUrl)
            val messageId = message.messageId.toString()
            val msgTxt = message.message
            // Set.add returns true only when the id was not yet present. Nothing in this class
            // removes ids, so each id is reported once for as long as the set lives.
            if (trackedMessageIds.add(message.messageId)) tracker.trackMessageReceived(deliveryUuid, messageId, msgTxt)
        } else if (selfUserType == customType) {
            adminMessage.visibility = View.VISIBLE
            adminMessage.text = message.message
            val deliveryUuid = stripCxDxPrefix(message.channelUrl)
            val messageId = message.messageId.toString()
            val msgTxt = message.message
            if (trackedMessageIds.add(message.messageId)) tracker.trackMessageReceived(deliveryUuid, messageId, msgTxt)
        } else {
            // GONE is set explicitly because a recycled holder may still show the text from an
            // earlier bind. The row is still created for these messages; only the text view is
            // collapsed.
            adminMessage.visibility = View.GONE
        }
    }

    /**
     * The whole row is the click target.
     */
    override fun getClickableView(): View {
        return itemView
    }
}
