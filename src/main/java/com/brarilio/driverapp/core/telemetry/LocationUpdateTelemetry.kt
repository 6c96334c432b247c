/*
 * Records analytics events during location updates: switches to foreground and background, missed
 * fast intervals and failed sends. All four signals share one analytics group and are registered
 * on construction. The foreground and background reports carry no attributes, while the two
 * failure reports pass through a map built by the caller.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Collects telemetry for Location Updates
 */
class LocationUpdateTelemetry : TelemetryGroup("LocationUpdateTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "location-update-analytics",
        description = "Analytic data for Location Update."
    )

    private val foregroundEvent =
        EventSignal(
                name = "m_location_update_app_foreground",
                description = "When app goes to foreground while location update.",
                groups = setOf(analyticsGroup)
            ).register()

    private val backgroundEvent =
        EventSignal(
                name = "m_location_update_app_background",
                description = "When app goes to background while location update.",
                groups = setOf(analyticsGroup)
            ).register()

    /**
     * Nothing in this class measures time; the caller decides when an interval counts as missed.
     */
    private val intervalMissedEvent =
        EventSignal(
                name = "m_update_fast_location_interval_missed",
                description = "when dx device's not able to submit location every 7 seconds",
                groups = setOf(analyticsGroup)
            ).register()

    private val notSendingEvent =
        EventSignal(
                name = "m_update_fast_location_not_sending",
                description = "when dx device's not able to send location data to BE Server",
                groups = setOf(analyticsGroup)
            ).register()

    fun reportAppBackground() {
        backgroundEvent.logEvent()
    }

    fun reportAppForeground() {
        foregroundEvent.logEvent()
    }

    /**
     * The caller's map is sent unchanged, so key names are fixed by the
     * callers.
     */
    fun reportLocationNotSending(map: Map<String, Any>) {
        notSendingEvent.logEvent { map }
    }

    /**
     * Same pass-through as reportLocationNotSending but to the interval-missed signal; both take
     * Map<String, Any>, so values cannot be null.
     */
    fun reportIntervalMissed(map: Map<String, Any>) {
        intervalMissedEvent.logEvent { map }
    }
}
