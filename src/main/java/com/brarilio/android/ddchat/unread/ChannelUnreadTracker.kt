package com.brarilio.android.ddchat.unread

import com.brarilio.android.core.Outcome
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import io.reactivex.Single

/**
 * The unread messages of one channel.
 */
class ChannelUnreadTracker(
    private val channelUrl: String,
    private val sendBirdWrapper: ChatRepository
) : BaseUnreadTracker() {
    override fun fetchUnreadCount(): Single<Outcome<Int>> = sendBirdWrapper.getUnreadCount(channelUrl)
}
