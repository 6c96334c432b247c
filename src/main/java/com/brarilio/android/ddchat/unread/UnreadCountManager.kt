package com.brarilio.android.ddchat.unread

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.enummaps.channel.ChatIntentBuilder
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.model.push.DDChatPushNotification
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one unread tracker per channel and turns each message received in a channel that is not on
 * screen (suppressed) into a notification.
 */
class UnreadCountManager(
    private val appContext: Context,
    private val userType: UserType,
    private val sendBirdWrapper: ChatRepository,
    private val ddChatRouter: ChatIntentBuilder
) {
    private val trackers = ConcurrentHashMap<String, ChannelUnreadTracker>()
    private val suppressedChannels: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val newMessageSubject = PublishSubject.create<Outcome<DDChatPushNotification>>()

    val newMessages: Observable<Outcome<DDChatPushNotification>> = newMessageSubject

    fun registerChannelHandler() {
        sendBirdWrapper.addChannelHandler(HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                trackers[channel.url]?.refresh()
                if (!suppressedChannels.contains(channel.url)) {
                    newMessageSubject.onNext(Outcome.success(toNotification(channel, message)))
                }
            }

            override fun onChannelChanged(channel: BaseChannel) {
                trackers[channel.url]?.refresh()
            }
        })
    }

    fun unregisterChannelHandler() {
        sendBirdWrapper.removeChannelHandler(HANDLER_ID)
        trackers.clear()
        suppressedChannels.clear()
    }

    fun getTracker(channelUrl: String): BaseUnreadTracker =
        trackers.getOrPut(channelUrl) { ChannelUnreadTracker(channelUrl, sendBirdWrapper).also { it.refresh() } }

    /**
     * The channel is on screen: its messages are read there and make no notification.
     */
    fun suppressChannel(channelUrl: String) {
        suppressedChannels.add(channelUrl)
        trackers[channelUrl]?.refresh()
    }

    fun unsuppressChannel(channelUrl: String) {
        suppressedChannels.remove(channelUrl)
    }

    private fun toNotification(channel: BaseChannel, message: BaseMessage): DDChatPushNotification {
        val text = if (message is FileMessage) appContext.getString(R.string.chat_push_file_message) else message.message
        return ddChatRouter.buildPushNotification(
            context = appContext,
            userType = userType,
            channelUrl = channel.url,
            senderName = message.sender?.nickname.orEmpty(),
            message = text,
            unreadMessageCount = (channel as? GroupChannel)?.unreadMessageCount ?: 0,
            messageId = message.messageId
        )
    }

    private companion object {
        const val HANDLER_ID = "DDCHAT_CHANNELS"
    }
}
