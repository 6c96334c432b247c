/*
 * Logs three analytics events for fulfillment components: a view impression, a tap on the
 * parking-details action and a tap on the barcode-scan action. All three signals share one group
 * declared above them and are registered during construction. The class is open, so subclasses
 * inherit these tracking methods.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

open class FulfillmentComponentTelemetry : TelemetryGroup("FulfillmentComponentTelemetry") {

    private val fulfillmentGroup: SignalGroup<EventSignal> =
        SignalGroup(
            name = "fulfillment-component-analytics",
            description = "Analytic data for Delivery at store"
        )

    private val viewImpressionEvent = EventSignal(
        name = "m_fulfillment_component_view_impression",
        description = "Tracks the view impression for a component",
        groups = setOf(fulfillmentGroup)
    ).also { it.register() }

    private val parkingActionEvent = EventSignal(
        name = "m_parking_details_component_action_tapped",
        description = "Track when the “Enter parking stall ID” or the “Edit” button has been tapped",
        groups = setOf(fulfillmentGroup)
    ).also { it.register() }

    private val barcodeActionEvent = EventSignal(
        name = "m_barcode_scan_component_action_tapped",
        description = "Track when the “Start” or the “Edit” button has been tapped",
        groups = setOf(fulfillmentGroup)
    ).also { it.register() }

    fun trackBarcodeAction(deliveryUuid: String, action: String) {
        // The map is filled before logEvent is called, and the lambda just hands back this same
        // instance.
        val properties = mutableMapOf<String, Any>()
        properties["delivery_uuid"] = deliveryUuid
        properties["action"] = action
        barcodeActionEvent.logEvent { properties }
    }

    fun trackParkingAction(deliveryUuid: String, action: String, stallId: String? = null) {
        val properties = mutableMapOf<String, Any>()
        properties["delivery_uuid"] = deliveryUuid
        properties["action"] = action
        // The value type is non-null Any, so a missing stall ID leaves the key out instead of
        // storing null. ("d1", "edit") logs two keys, and adding stallId "A12" logs three.
        if (stallId != null) {
            properties["stall_id"] = stallId
        }
        parkingActionEvent.logEvent { properties }
    }

    /**
     * state is nested whole under the "state" key. With the default empty map, the key is still
     * sent and holds an empty map.
     */
    fun trackViewImpression(type: String, context: String, deliveryUuid: String, state: Map<String, Any> = emptyMap()) {
        viewImpressionEvent.logEvent {
            mapOf(
                "type" to type,
                "context" to context,
                "delivery_uuid" to deliveryUuid,
                "state" to state
            )
        }
    }

}
