/*
 * Holds a received chat push in non-null form (message text, unread counts, channel, sender,
 * recipient, kind and id), with nested types grouping the related fields.
 */
package com.brarilio.android.ddchat.model.push

data class PushMessage(
    val message: String,
    val unreadMessageCount: Int,
    val channelUnreadCount: Int,
    val channel: Channel,
    val sender: Sender,
    val recipient: Recipient,
    val type: MessageType,
    val messageId: Long
) {

    /**
     * The kind of the pushed message, as a closed set of three values.
     */
    enum class MessageType {
        MESG,
        FILE,
        OTHER,
    }

    data class Channel(
        val channelUrl: String,
        val name: String,
        val customType: String,
    )

    data class Sender(
        val id: String,
        val name: String,
        val profileUrl: String,
    )

    data class Recipient(
        val id: String,
        val name: String
    )
}
