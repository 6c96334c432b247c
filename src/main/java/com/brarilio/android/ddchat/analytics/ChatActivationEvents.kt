/*
 * Logs one activation event whose properties tell a first start from a refresh, and a success from
 * a failure. A single signal, built and registered once in the companion, backs all four methods,
 * which differ only in the property map they hand to logEvent. Failures send is_active false with
 * an error key, and successes send is_active true without one.
 */
package com.brarilio.android.ddchat.analytics

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.register

/**
 * Events for Chat activation
 */
@Suppress("SpellCheckingInspection")
internal class ChatActivationEvents : ChatAnalytics() {

    companion object {
        private val channelActivationEvent = EventSignal(
            name = "m_chat_activate",
            description = "Chat is being activated for this user.",
            groups = setOf(ChatAnalytics.getAnalyticsCategory())
        ).apply { register() }
    }

    /**
     * A Throwable with a null message still yields an error entry through the elvis fallback, so
     * the key set stays the same for every failure.
     */
    fun trackActivationError(error: Throwable) = channelActivationEvent.logEvent {
        mapOf(
            "is_active" to false,
            "error" to (error.message ?: ""),
            "entry_point" to "start"
        )
    }

    fun trackActivationStart() = channelActivationEvent.logEvent {
        mapOf(
            "is_active" to true,
            "entry_point" to "start"
        )
    }

    /**
     * Mirrors trackActivationError and changes only entry_point, so both failure kinds share one
     * event name.
     */
    fun trackActivationRefreshError(error: Throwable) = channelActivationEvent.logEvent {
        mapOf(
            "is_active" to false,
            "error" to (error.message ?: ""),
            "entry_point" to "refresh"
        )
    }

    fun trackActivationRefresh() = channelActivationEvent.logEvent {
        mapOf(
            "is_active" to true,
            "entry_point" to "refresh"
        )
    }
}
