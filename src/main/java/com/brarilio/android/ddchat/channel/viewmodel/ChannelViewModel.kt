/*
 * Backs an open chat channel screen. openChannel stores the channel, logs a view event, and marks
 * the channel read both in the repository and in DDChat. Later calls reuse that channel for retry,
 * camera and send telemetry, keyed by its URL without the cx-dx- prefix. Outgoing file and text
 * messages are stamped with a custom type chosen from the signed-in user type. setExtras should
 * come before openChannel, because the logged entry point is read from the extras at that moment.
 */
package com.brarilio.android.ddchat.channel.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.ChatState
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.FileMessageParams
import com.sendbird.android.UserMessageParams

internal class ChannelViewModel(
    private val ddChat: DDChat,
    private val channelTelemetry: ChatChannelEvents,
    private val sendBirdWrapper: ChatRepository
) : ViewModel() {

    private var channel: GroupChannel? = null
    private var extras: Bundle? = null

    /**
     * Falls back to CX when settings or user type are missing, giving "ddchat_message_cx". The
     * value is fixed after its first read.
     */
    private val messageCategory by lazy {
        ChatMapper.toChannelName(ddChat.settings?.userType ?: UserType.CX)
    }

    // Resolved once, on first use.
    private val channelKey by lazy {
        // Uses the channel present at that first read, so a later openChannel with another channel
        // keeps the earlier key. For example, "cx-dx-42" becomes "42".
        ChatMapper.stripCxDxPrefix(channel?.url ?: "")
    }

    /**
     * Recomputed on each read: unhidden maps to available, either hidden state maps to expired,
     * and no channel maps to unavailable.
     */
    private val channelAvailability: ChatState
        get() = ChatMapper.toChannelAvailability(channel?.hiddenState)

    private val entryPoint: ChatEntryPoint
        get() = ChatEntryPoint.fromString(extras?.getString("EXTRA_CHANNEL_ENTRY_POINT"))

    fun openChannel(channel: GroupChannel) {
        // Must be assigned before the tracking call, which reads channelKey, the unread count and
        // the hidden state from it.
        this.channel = channel
        channelTelemetry.trackChannelView(
            deliveryUuid = channelKey,
            hasMessages = hasUnreadMessages(),
            entryPoint = entryPoint,
            channelState = channelAvailability,
        )
        sendBirdWrapper.markChannelRead(channel)
        ddChat.markRead(channel.url)
    }

    fun trackMessageRetry(baseMessage: BaseMessage) {
        channelTelemetry.trackMessageRetryTap(deliveryUuid = channelKey, textBody = baseMessage.message)
    }

    fun trackCameraTap() {
        channelTelemetry.trackCameraTap(deliveryUuid = channelKey)
    }

    fun onPause() {
        ddChat.closeChannel(channel?.url ?: "")
    }

    fun onResume() {
        ddChat.markRead(channel?.url ?: "")
    }

    fun applyFileMessageParams(params: FileMessageParams) {
        channelTelemetry.trackSendMessageTap(deliveryUuid = channelKey, textBody = "")
        params.setCustomType(messageCategory)
    }

    fun applyUserMessageParams(params: UserMessageParams) {
        channelTelemetry.trackSendMessageTap(deliveryUuid = channelKey, textBody = "")
        // Clears data, mentions, meta arrays, push delivery option and translation targets, and
        // sets the parent id to 0, so the custom type is the only extra value set here.
        params.setCustomType(messageCategory)
            .setData(null).setMentionedUserIds(null).setMentionedUsers(null).setMentionType(null).setMetaArrays(null)
            .setParentMessageId(0L).setPushNotificationDeliveryOption(null).setTranslationTargetLanguages(null)
    }

    fun setExtras(bundle: Bundle?) {
        this.extras = bundle
    }

    /**
     * A null channel or a count of 0 gives false; a count of 3 gives true.
     */
    private fun hasUnreadMessages(): Boolean = channel?.unreadMessageCount?.let { it > 0 } ?: false
}
