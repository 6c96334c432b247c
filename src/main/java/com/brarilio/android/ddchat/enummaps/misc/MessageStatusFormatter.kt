/*
 * Turns a message's sending state into the status text shown under it. Both public methods share
 * formatTime, which renders the creation time as a short time in the device locale inside a
 * localized template. Pending, canceled and failed map to fixed strings, and any other state falls
 * back to the bare short time. formatReadStatus adds a read check against the channel for
 * delivered messages.
 */
package com.brarilio.android.ddchat.enummaps.misc

import android.content.Context
import com.brarilio.android.ddchat.R
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import java.text.DateFormat
import java.util.Locale

object MessageStatusFormatter {

    private fun formatTime(context: Context, time: Long): String {
        val timeFormatted = DateFormat
            .getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            .format(time)

        return context.getString(R.string.chat_message_status_at_time_format, timeFormatted)
    }

    /** Status line for a message: received time, pending, canceled or failed. */
    fun formatMessageStatus(context: Context, baseMessage: BaseMessage): String {
        // Formatted up front even though only the SUCCEEDED branch uses it.
        val timeString = formatTime(context, baseMessage.createdAt)
        return when (baseMessage.sendingStatus) {
            BaseMessage.SendingStatus.SUCCEEDED -> context.getString(R.string.chat_message_status_received, timeString)
            BaseMessage.SendingStatus.PENDING -> context.getString(R.string.chat_message_status_pending)
            BaseMessage.SendingStatus.CANCELED -> context.getString(R.string.chat_message_status_canceled)
            BaseMessage.SendingStatus.FAILED -> context.getString(R.string.chat_message_status_failed)
            else -> DateFormat
                .getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                .format(baseMessage.createdAt)
        }
    }

    /**
     * Status line for a message in the given channel: "read" once it is the channel's last
     * message and fully read, otherwise "sent"; pending, canceled or failed when not delivered.
     */
    fun formatReadStatus(context: Context, currentMessage: BaseMessage, channel: BaseChannel?): String {
        val outgoingBaseMessage = currentMessage
        return when (outgoingBaseMessage.sendingStatus) {
            BaseMessage.SendingStatus.SUCCEEDED -> {
                // A null channel makes both checks false, so the result is "sent".
                val logicChannel = channel as GroupChannel?
                val isLastReadMessage = logicChannel?.lastMessage?.messageId == outgoingBaseMessage.messageId
                // getReadReceipt counts the members who have not yet read the message, so 0 means
                // everyone has read it.
                val isLastReadMessageOfGroup = logicChannel?.getReadReceipt(outgoingBaseMessage) == 0
                val formattedTime = formatTime(context, outgoingBaseMessage.createdAt)
                // Example: a message that is the channel's last message with a receipt count of 0
                // shows as read. An older message, or the last message with a count of 1, shows as
                // sent.
                val isAllReadOnSendBird =
                    isLastReadMessage && isLastReadMessageOfGroup
                if (isAllReadOnSendBird) {
                    context.getString(R.string.chat_message_status_read, formattedTime)
                } else {
                    context.getString(R.string.chat_message_status_sent, formattedTime)
                }
            }

            BaseMessage.SendingStatus.PENDING -> context.getString(R.string.chat_message_status_pending)
            BaseMessage.SendingStatus.CANCELED -> context.getString(R.string.chat_message_status_canceled)
            BaseMessage.SendingStatus.FAILED -> context.getString(R.string.chat_message_status_failed)
            else -> DateFormat
                .getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                .format(currentMessage.createdAt)
        }
    }
}
