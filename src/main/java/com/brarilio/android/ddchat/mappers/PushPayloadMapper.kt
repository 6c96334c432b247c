package com.brarilio.android.ddchat.mappers

import com.brarilio.android.ddchat.model.push.PushMessage
import com.brarilio.android.ddchat.model.push.payload.PushMessagePayload

/**
 * Convert from the push notification API models to internal objects.
 */
internal object PushPayloadMapper {
    /**
     * Convert from the push payload to internal objects.
     */
    fun toPushMessage(pushPayload: PushMessagePayload) = PushMessage(
        message = pushPayload.message.orEmpty(),
        unreadMessageCount = pushPayload.unreadMessageCount ?: 0,
        channelUnreadCount = pushPayload.channelUnreadCount ?: 0,
        channel = PushMessage.Channel(
            channelUrl = pushPayload.channel?.channelUrl.orEmpty(),
            name = pushPayload.channel?.name.orEmpty(),
            customType = pushPayload.channel?.customType.orEmpty()
        ),
        sender = PushMessage.Sender(
            pushPayload.sender?.id.orEmpty(),
            pushPayload.sender?.name.orEmpty(),
            pushPayload.sender?.profileUrl.orEmpty()
        ),
        recipient = PushMessage.Recipient(
            pushPayload.recipient?.id.orEmpty(),
            pushPayload.recipient?.name.orEmpty()
        ),
        type = when (pushPayload.type) {
            "MESG" -> PushMessage.MessageType.MESG
            "FILE" -> PushMessage.MessageType.FILE
            else -> PushMessage.MessageType.OTHER
        },
        messageId = pushPayload.messageId ?: -1
    )
}
