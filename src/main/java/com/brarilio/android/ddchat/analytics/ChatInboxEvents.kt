/*
 * Logs the two chat inbox events: the inbox being shown and one of its channels being tapped. Both
 * signals are built and registered once in the companion and joined to the shared ChatAnalytics
 * group.
 */
package com.brarilio.android.ddchat.analytics

import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.register

/**
 * Events for Chat Inbox
 */
@Suppress("SpellCheckingInspection")
internal class ChatInboxEvents : ChatAnalytics() {

    companion object {
        private val inboxViewEvent = EventSignal(
            name = "m_chat_inbox_view",
            description = "Chat inbox rendered.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }

        private val inboxChannelTapEvent = EventSignal(
            name = "m_chat_inbox_channel_tap",
            description = "Chat channel is tapped in the inbox.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }
    }

    /**
     * num_unread_messages is the count the caller passes at tap time. Nothing here checks it, so a
     * negative or stale value is logged unchanged.
     */
    fun trackInboxChannelTap(deliveryUuid: String, numUnreadMessages: Int) = inboxChannelTapEvent.logEvent {
        mapOf(
            "delivery_uuid" to deliveryUuid,
            "num_unread_messages" to numUnreadMessages
        )
    }

    /**
     * Sends only the enum's entryPoint property, so two views from the same entry point log
     * identical maps.
     */
    fun trackInboxView(entryPoint: DashEntryPoint) = inboxViewEvent.logEvent {
        mapOf(
            "entry_point" to entryPoint.entryPoint
        )
    }
}
