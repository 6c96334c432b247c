/*
 * Mirrors the JSON of a chat push for Gson: each field is bound by @SerializedName to a snake_case
 * key, and the nested Channel, Sender and Recipient objects map to nested JSON objects. Every
 * field is nullable because Gson leaves absent keys as null rather than failing.
 */
package com.brarilio.android.ddchat.model.push.payload

import com.google.gson.annotations.SerializedName

data class PushMessagePayload(
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("unread_message_count") val unreadMessageCount: Int?,
    @field:SerializedName("channel_unread_count") val channelUnreadCount: Int?,
    @field:SerializedName("channel") val channel: Channel?,
    @field:SerializedName("sender") val sender: Sender?,
    @field:SerializedName("recipient") val recipient: Recipient?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("message_id") val messageId: Long?
) {

    data class Channel(
        @field:SerializedName("channel_url") val channelUrl: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("custom_type") val customType: String?,
    )

    data class Sender(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("profile_url") val profileUrl: String?
    )

    data class Recipient(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?
    )
}
