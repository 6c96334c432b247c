/*
 * Logs four pause-flow events in one group: the pause itself, end dash, resume dash and pause
 * timeout, all registered when the class is constructed. Every track method takes a
 * caller-supplied reason string and sends it under the same reason key.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class PauseTelemetry() : TelemetryGroup("PauseTelemetry") {

    /**
     * Declared ahead of the four signals because each one reads it while initializing. Moving it
     * below them would hand them an uninitialized value.
     */
    private val pauseGroup: SignalGroup<EventSignal> = SignalGroup(
        name = "pause-analytics",
        description = "Analytic data for Pause screen."
    )

    private val pauseEvent: EventSignal = EventSignal(
        name = "m_pause",
        description = "Trigger when pause screen is shown.",
        groups = setOf(pauseGroup)
    ).also { it.register() }

    private val endDashEvent: EventSignal = EventSignal(
        name = "m_end_dash",
        description = "Trigger when end dash is tapped",
        groups = setOf(pauseGroup)
    ).also { it.register() }

    private val resumeDashEvent: EventSignal = EventSignal(
        name = "m_pause_tap_resume_dash",
        description = "Trigger when resume dash is tapped.",
        groups = setOf(pauseGroup)
    ).also { it.register() }

    private val pauseTimeoutEvent: EventSignal = EventSignal(
        name = "m_pause_timeout",
        description = "Trigger when pause remaining time times out.",
        groups = setOf(pauseGroup)
    ).also { it.register() }

    /**
     * The reason is passed through exactly as given, so an empty string is sent as-is.
     */
    fun trackEndDash(reason: String) {
        endDashEvent.logEvent { mapOf("reason" to reason) }
    }

    fun trackPause(reason: String) {
        pauseEvent.logEvent { mapOf("reason" to reason) }
    }

    fun trackPauseTimeout(reason: String) {
        pauseTimeoutEvent.logEvent { mapOf("reason" to reason) }
    }

    fun trackResumeDash(reason: String) {
        resumeDashEvent.logEvent { mapOf("reason" to reason) }
    }

}
