/*
 * Gson-mapped reply to the channel-creation call; a field missing from the JSON stays null.
 */
package com.brarilio.android.ddchat.data.remote.response

import com.google.gson.annotations.SerializedName

data class DDChatChannelResponse(
    @SerializedName("channel_url")
    var channelUrl: String? = null,

    @SerializedName("dasher_chat_active")
    var dasherChatActive: Boolean? = null,
)
