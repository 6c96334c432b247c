/*
 * Defines two analytics events for the Cant Find the Store flow: one for a dasher action and one
 * for a screen being shown. Both are registered as fields at construction and share one signal
 * group. The two public methods only pass their string arguments through as each event's payload
 * map.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class CantFindTheStoreTelemetry : TelemetryGroup("CantFindTheStoreTelemetry") {
    // Signal Groups
    private val cantFindStoreAnalytics =
        SignalGroup<EventSignal>("cannot-find-store-analytics", description = "Analytic data for Cant Find the Store flow.")

    // Events
    private val cantFindStoreActionEvent: EventSignal = EventSignal(
        "m_cannot_find_store_action",
        "When dasher performs an action in Cant Find the Store flow.",
        setOf(cantFindStoreAnalytics)
    ).register()
    private val cantFindStoreUxShownEvent: EventSignal = EventSignal(
        "m_cannot_find_store_ux_shown",
        "When dasher sees a certain screen.",
        setOf(cantFindStoreAnalytics)
    ).register()

    /**
     * Logs an action event with source, action and delivery id. deliveryId is sent under the key
     * delivery_uuid, so the logged keys stay the same if parameters are renamed.
     */
    fun trackCantFindStoreAction(source: String, action: String, deliveryId: String) {
        cantFindStoreActionEvent.logEvent {
            mapOf(
                "source" to source,
                "action" to action,
                "delivery_uuid" to deliveryId
            )
        }
    }

    /**
     * Same payload as trackCantFindStoreAction without the action key, sent on the UX-shown event.
     */
    fun trackCantFindStoreUxShown(source: String, deliveryId: String) {
        cantFindStoreUxShownEvent.logEvent {
            mapOf(
                "source" to source,
                "delivery_uuid" to deliveryId
            )
        }
    }
}
