/*
 * Logs one analytics event when a delivery completes, carrying a completion type string from the
 * caller and the delivery UUID.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class GeoCorrelationTelemetry : TelemetryGroup("GeoCorrelationTelemetry") {

    /**
     * Stays above the signal so it is already initialized when the signal's initializer reads it.
     */
    private val geoGroup: SignalGroup<EventSignal> =
        SignalGroup(
            name = "geo-correlation-analytics",
            description = "Analytics events for GEO correlation API"
        )

    private val deliveryCompleteEvent = EventSignal(
        name = "m_geo_delivery_complete_type",
        description = "Was this delivery revenue generating?",
        groups = setOf(geoGroup)
    ).also { it.register() }

    /**
     * type is sent as given under delivery_complete_event_type, and no set of allowed values is
     * checked here.
     */
    fun trackDeliveryComplete(type: String, deliveryUuid: String) {
        deliveryCompleteEvent.logEvent {
            mapOf(
                "delivery_complete_event_type" to type,
                "delivery_uuid" to deliveryUuid
            )
        }
    }
}
