/*
 * Reports dropoff-marker impressions and taps as two event signals that share one group, both
 * registered during construction. Each track method passes a lambda that builds a string attribute
 * map keyed by the delivery UUID. The tap event also adds the marker title, so both events carry
 * the same delivery key.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class DropOffMarkersTelemetry() : TelemetryGroup("DropOffMarkersTelemetry") {

    /**
     * Must stay above the signal properties, which read it in their groups sets during
     * initialization.
     */
    private val dropoffGroup: SignalGroup<EventSignal> = SignalGroup(
        name = "dropoff-markers-analytics",
        description = "Analytic group when finding address",
    )

    private val dropoffImpressionEvent: EventSignal = EventSignal(
        name = "m_dropoff_markers_at_cx_impression",
        description = "Fired when dropoff markers are shown at cx.",
        groups = setOf(dropoffGroup)
    ).also { it.register() }


    private val dropoffTapEvent: EventSignal = EventSignal(
        name = "m_tap_dropoff_markers_at_cx_impression",
        description = "Fired when dropoff marker is tapped at cx.",
        groups = setOf(dropoffGroup)
    ).also { it.register() }

    fun trackDropoffMarkersImpression(deliveryUuid: String) {
        dropoffImpressionEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid
            )
        }
    }

    fun trackDropoffMarkerTap(deliveryUuid: String, title: String) {
        dropoffTapEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "marker_title" to title
            )
        }
    }

}
