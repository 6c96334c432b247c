package com.brarilio.android.ddchat.model.push.payload

import com.sendbird.android.i2.a.a.a.w.c

/**
 * Every field is nullable, so a payload with missing keys can still be built. Callers must
 * null-check before building a PushMessage.
 */
data class PushMessagePayload(
    @field:c("message") val message: String?,
    @field:c("unread_message_count") val unreadMessageCount: Int?,
    @field:c("channel_unread_count") val channelUnreadCount: Int?,
    @field:c("channel") val channel: Channel?,
    @field:c("sender") val sender: Sender?,
    @field:c("recipient") val recipient: Recipient?,
    @field:c("type") val type: String?,
    @field:c("message_id") val messageId: Long?
) {

    data class Channel(
        @field:c("channel_url") val channelUrl: String?,
        @field:c("name") val name: String?,
        @field:c("custom_type") val customType: String?,
    )

    data class Sender(
        @field:c("id") val id: String?,
        @field:c("name") val name: String?,
        @field:c("profile_url") val profileUrl: String?
    )

    data class Recipient(
        @field:c("id") val id: String?,
        @field:c("name") val name: String?
    )
}
