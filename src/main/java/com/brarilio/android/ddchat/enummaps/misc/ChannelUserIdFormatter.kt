package com.brarilio.android.ddchat.enummaps.misc

/**
 * Names a chat party by the id its channel carries, when no name is known.
 */
object ChannelUserIdFormatter {
    fun formatDxName(channelUrl: String?): String = ChatMapper.stripCxDxPrefix(channelUrl)
}
