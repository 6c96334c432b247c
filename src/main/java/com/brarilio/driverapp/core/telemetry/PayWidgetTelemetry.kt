/*
 * Reports when the hourly pay badge is shown or tapped, using two event signals in one group that
 * are registered at construction. Both methods attach a single boolean attribute, is_shadow, taken
 * straight from the caller.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class PayWidgetTelemetry() : TelemetryGroup("PayWidgetTelemetry") {

    private val payWidgetGroup: SignalGroup<EventSignal> = SignalGroup(
        name = "pay-widget-analytics",
        description = "Analytic group for dropping off delivery at Cx",
    )

    private val badgeTappedEvent: EventSignal = EventSignal(
        name = "m_ppah_badge_tapped",
        description = "Event fired when hourly pay widget is tapped",
        groups = setOf(payWidgetGroup)
    ).also { it.register() }

    private val badgeShownEvent: EventSignal = EventSignal(
        name = "m_ppah_badge_shown",
        description = "Event fired when hourly pay widget is shown",
        groups = setOf(payWidgetGroup)
    ).also { it.register() }

    /**
     * The other event maps in these files use String values, but this one uses a Boolean. For
     * example, trackPayBadgeShown(true) sends mapOf("is_shadow" to true).
     */
    fun trackPayBadgeShown(isShadow: Boolean) {
        badgeShownEvent.logEvent { mapOf("is_shadow" to isShadow) }
    }

    fun trackPayBadgeTapped(isShadow: Boolean) {
        badgeTappedEvent.logEvent { mapOf("is_shadow" to isShadow) }
    }

}
