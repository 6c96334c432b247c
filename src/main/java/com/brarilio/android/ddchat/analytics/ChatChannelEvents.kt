/*
 * Logs the chat channel screen's views, taps and message receipts, each under its own signal.
 * Every signal is created once in the companion, registered as it is built and placed in the
 * shared ChatAnalytics group, so all instances of this class log through the same signals. Each
 * method maps its arguments into a property map passed to logEvent. delivery_uuid appears in every
 * map, and the message-related methods add text_body. trackChannelView is the only method that
 * reads enums, and it sends their entryPoint and state properties rather than the enums
 * themselves.
 */
package com.brarilio.android.ddchat.analytics

import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.ChatState
import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.register

/**
 * Events for Chat Channel
 */
@Suppress("SpellCheckingInspection")
internal class ChatChannelEvents : ChatAnalytics() {

    /**
     * apply returns the signal itself, so each field holds the registered instance. Registration
     * runs once, when the companion is initialized, not on each track call.
     */
    companion object {

        private val channelViewEvent = EventSignal(
            name = "m_chat_channel_view",
            description = "Chat channel rendered.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val cameraTapEvent = EventSignal(
            name = "m_chat_channel_camera_tap",
            description = "Chat channel camera button tapped.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val backTapEvent = EventSignal(
            name = "m_chat_channel_back_tap",
            description = "Chat channel back button tapped.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val sendMessageTapEvent = EventSignal(
            name = "m_chat_channel_send_message_tap",
            description = "Chat channel send button tapped.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val messageNotDeliveredViewEvent = EventSignal(
            name = "m_chat_channel_message_not_delivered_view",
            description = "Chat channel message not delivered view shown.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val messageRetryTapEvent = EventSignal(
            name = "m_chat_channel_message_retry_tap",
            description = "Chat channel message retry tapped.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val sendSmsTapEvent = EventSignal(
            name = "m_chat_channel_send_sms_tap",
            description = "Chat channel send sms button tapped.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val getHelpTapEvent = EventSignal(
            name = "m_chat_channel_get_help",
            description = "Chat channel help button tapped.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val unavailableViewEvent = EventSignal(
            name = "m_chat_channel_unavailable_view",
            description = "Chat channel unavailable viewed.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val messageReceivedEvent = EventSignal(
            name = "m_message_received_by_sendbird",
            description = "Message received by sendbird.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }
    }

    /**
     * Single-property events like this one log only the delivery, and nothing beyond the caller's
     * uuid is gathered.
     */
    fun trackBackTap(deliveryUuid: String) = backTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid
        )
    }

    fun trackCameraTap(deliveryUuid: String) = cameraTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid
        )
    }

    fun trackGetHelpTap(deliveryUuid: String) = getHelpTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid
        )
    }

    /**
     * Uses the same delivery and text pair as the retry and send taps, so these three events can
     * be matched by delivery and message text.
     */
    fun trackMessageNotDeliveredView(deliveryUuid: String, textBody: String) = messageNotDeliveredViewEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid,
            "text_body" to textBody
        )
    }

    fun trackMessageRetryTap(deliveryUuid: String, textBody: String) = messageRetryTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid,
            "text_body" to textBody
        )
    }

    fun trackSendMessageTap(deliveryUuid: String, textBody: String) = sendMessageTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid,
            "text_body" to textBody
        )
    }

    fun trackSendSmsTap(deliveryUuid: String) = sendSmsTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid
        )
    }

    fun trackUnavailableView(deliveryUuid: String) = unavailableViewEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid
        )
    }

    /**
     * has_messages separates a view of an empty channel from one with history. entry_point and
     * channel_state come from the enums' entryPoint and state properties, so changing those values
     * changes what gets logged.
     */
    fun trackChannelView(deliveryUuid: String, hasMessages: Boolean, entryPoint: ChatEntryPoint, channelState: ChatState) = channelViewEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid,
            "has_messages" to hasMessages,
            "entry_point" to entryPoint.entryPoint,
            "channel_state" to channelState.state
        )
    }

    /**
     * The only event that carries message_id, which identifies the received message alongside its
     * delivery and text.
     */
    fun trackMessageReceived(deliveryUuid: String, messageId: String, textBody: String) = messageReceivedEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid,
            "message_id" to messageId,
            "text_body" to textBody
        )
    }
}
