/*
 * Builds launch intents for the chat holder activity and turns incoming push messages into
 * notification objects. Both intent builders put a DDChatHolderArgs under the
 * "dd_chat_holder_params" extra, one aimed at a single channel and one at the inbox.
 * createPushNotification picks the display text. buildPushNotification then derives the title and
 * counterpart type from the receiving user type and attaches a channel intent marked as a push
 * entry.
 */
package com.brarilio.android.ddchat.enummaps.channel

import android.content.Context
import android.content.Intent
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.data.enums.ChatDestination
import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.model.push.DDChatPushNotification
import com.brarilio.android.ddchat.model.push.PushMessage
import com.brarilio.android.ddchat.ui.holder.DDChatHolderActivity
import com.brarilio.android.ddchat.ui.holder.DDChatHolderArgs

class ChatIntentBuilder(private val holderActivityClass: Class<out DDChatHolderActivity>) {

    /**
     * Method to create [Intent] that is used to launch a DDChat channel.
     */
    fun createChannelIntent(
        context: Context,
        requestCode: Int,
        showHeader: Boolean,
        channelEntryPoint: ChatEntryPoint,
        channelUrl: String,
        otherPartyUserType: UserType,
        otherPartyUserName: String
    ): Intent {
        // showHeader is passed as userHasChat. No inbox entry point is set, because the
        // destination is a channel.
        return Intent(context, holderActivityClass).putExtra(
            "dd_chat_holder_params",
            DDChatHolderArgs(
                requestCode = requestCode,
                userHasChat = showHeader,
                inboxEntryPoint = null,
                channelEntryPoint = channelEntryPoint,
                channelUrl = channelUrl,
                otherPartyUserName = otherPartyUserName,
                otherPartyUserType = otherPartyUserType,
                ChatDestination.CHANNEL
            )
        )
    }

    /**
     * Method to create [Intent] that is used to launch the DDChat inbox.
     */
    fun createInboxIntent(
        context: Context,
        requestCode: Int,
        entryPoint: DashEntryPoint,
        deliveryInfoList: List<DDChatChannelMetadata>
    ): Intent {
        // The inbox needs no channel, so the URL and channel entry point stay null and userHasChat
        // is true. The other party gets an empty name and type CX, and the delivery list is passed
        // through unchanged.
        return Intent(context, holderActivityClass).putExtra(
            "dd_chat_holder_params",
            DDChatHolderArgs(
                requestCode = requestCode,
                userHasChat = true,
                inboxEntryPoint = entryPoint,
                channelEntryPoint = null,
                channelUrl = null,
                otherPartyUserName = "",
                otherPartyUserType = UserType.CX,
                ChatDestination.INBOX,
                deliveries = deliveryInfoList
            )
        )
    }

    fun createPushNotification(
        context: Context,
        userType: UserType,
        pushMessage: PushMessage
    ): DDChatPushNotification {
        // File messages show a fixed localized text instead of their message field; every other
        // type uses the message field.
        val message = if (pushMessage.type == PushMessage.MessageType.FILE) {
            context.getString(R.string.chat_push_file_message)
        } else {
            pushMessage.message
        }
        return buildPushNotification(
            context = context,
            userType = userType,
            channelUrl = pushMessage.channel.channelUrl,
            senderName = pushMessage.sender.name,
            message = message,
            messageId = pushMessage.messageId,
            unreadMessageCount = pushMessage.channelUnreadCount
        )
    }

    /**
     * Method to build DDChatPushNotification object from the provided push message fields.
     */
    fun buildPushNotification(
        context: Context,
        userType: UserType,
        channelUrl: String,
        senderName: String,
        message: String,
        unreadMessageCount: Int,
        messageId: Long
    ): DDChatPushNotification {
        // Both when blocks cover each UserType value, so adding a type needs a branch here. For
        // example, a DX recipient gets the DX title with the sender's name and a CX counterpart.
        val title = when (userType) {
            UserType.CX -> context.getString(R.string.cx_chat_push_title, senderName)
            UserType.DX -> context.getString(R.string.dx_chat_push_title, senderName)
        }
        val otherPartyUserType = when (userType) {
            UserType.CX -> UserType.DX
            UserType.DX -> UserType.CX
        }
        // The embedded intent reopens the channel with request code 7501, the header shown and the
        // PUSH entry point, naming the sender as the other party.
        return DDChatPushNotification(
            title = title,
            message = message,
            channelUrl = channelUrl,
            channelUnreadCount = unreadMessageCount,
            intent = createChannelIntent(
                context = context,
                requestCode = 7501,
                showHeader = true,
                channelEntryPoint = ChatEntryPoint.PUSH,
                channelUrl = channelUrl,
                otherPartyUserType = otherPartyUserType,
                otherPartyUserName = senderName
            ),
            messageId = messageId
        )
    }
}
