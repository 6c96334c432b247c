package com.brarilio.android.ddchat.mappers

import com.brarilio.android.ddchat.data.remote.response.DDChatChannelResponse
import com.brarilio.android.ddchat.data.remote.response.DDChatUserResponse
import com.brarilio.android.ddchat.model.domain.DDChatChannel
import com.brarilio.android.ddchat.model.domain.DDChatUserInfo

/**
 * Convert from the SDK and Package domains to intermediate DDChat Models.
 */
internal object UserInfoMapper {
    /**
     * Convert from a [DDChatChannelResponse] package response to [DDChatChannel].
     */
    fun toChatAvailability(response: DDChatChannelResponse) = DDChatChannel(
        channelUrl = response.channelUrl.orEmpty(),
        dasherChatActive = response.dasherChatActive ?: !response.channelUrl.isNullOrBlank()
    )

    /**
     * Convert from a [DDChatUserResponse] package response to [DDChatUserInfo].
     */
    fun toUserInfo(userName: String, response: DDChatUserResponse) = DDChatUserInfo(
        userId = response.chatUserId.orEmpty(),
        userName = userName,
        authorization = response.chatUserAccessToken.orEmpty()
    )
}
