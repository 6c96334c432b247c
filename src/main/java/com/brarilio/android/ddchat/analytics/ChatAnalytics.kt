/*
 * Holds the single signal group that all three chat event classes in this package put their
 * signals in. getAnalyticsCategory exposes it, so every subclass joins the same instance.
 */
package com.brarilio.android.ddchat.analytics

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup

internal abstract class ChatAnalytics {
    companion object {
        private val analyticsCategory = SignalGroup<EventSignal>(
            name = "ddchat-analytics",
            description = "Analytic data for Delivery Chat."
        )

        /**
         * Returns the same stored group on every call, never a new one.
         */
        fun getAnalyticsCategory() = analyticsCategory
    }
}
