package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * All signals join curbsideAnalytics and are registered during construction, in declaration order.
 */
class CurbsideTelemetry : TelemetryGroup("CurbsideTelemetry") {
    private val curbsideAnalytics = SignalGroup<EventSignal>(
        name = "curbside-analytics",
        description = "Analytic data for curbside events"
    )

    // When the curbside pickup instruction modal is shown at arrival
    private val waitingForOrderEvent = EventSignal(
        name = "m_on_waiting_for_order_view",
        description = "Fired when curbside pickup instruction modal onArrival at store.",
        groups = setOf(curbsideAnalytics)
    ).also { it.register() }

    // When the curbside pickup instruction modal is shown at pick up
    private val pickupImpressionEvent = EventSignal(
        name = "m_curbside_pickup_at_store_impression",
        description = "Fired when curbside pickup instruction modal shown at pickup.",
        groups = setOf(curbsideAnalytics)
    ).also { it.register() }

    // When dasher waiting timer is expired
    private val waitedModalImpressionEvent = EventSignal(
        name = "m_curbside_pickup_waited_modal_impression",
        description = "Fired when dasher waiting timer is expired",
        groups = setOf(curbsideAnalytics)
    ).also { it.register() }

    // The edit vehicle signal is only registered; this class keeps no reference to it
    init {
        // Initializers and init blocks run in textual order. curbsideAnalytics is declared above
        // this block and has to stay there, because the compiler rejects reading it before its
        // declaration.
        EventSignal(
                name = "m_curbside_pickup_vehicle_edit_tapped",
                description = "Fired when user tap on edit vehicle from curbside instructions.",
                groups = setOf(curbsideAnalytics)
            ).register()
    }

    // When the "Call" button on the waiting view shown when timer is expired is tapped
    private val waitedModalCallEvent = EventSignal(
        name = "m_curbside_pickup_waited_modal_call_tapped",
        description = "Fired when user tap on call from modal after timer expired.",
        groups = setOf(curbsideAnalytics)
    ).also { it.register() }

    /**
     * Every curbside report sends delivery_uuid as its only property.
     */
    fun reportCallTapped(deliveryUuid: String) {
        waitedModalCallEvent.logEvent { mapOf("delivery_uuid" to deliveryUuid) }
    }

    fun reportPickupImpression(deliveryUuid: String) {
        pickupImpressionEvent.logEvent { mapOf("delivery_uuid" to deliveryUuid) }
    }

    fun reportWaitingForOrder(deliveryUuid: String) {
        waitingForOrderEvent.logEvent { mapOf("delivery_uuid" to deliveryUuid) }
    }

    fun reportWaitedModalShown(deliveryUuid: String) {
        waitedModalImpressionEvent.logEvent { mapOf("delivery_uuid" to deliveryUuid) }
    }
}
