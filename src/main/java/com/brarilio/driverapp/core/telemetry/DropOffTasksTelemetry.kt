/*
 * Logs analytics events for the drop-off task screens and customer ID checks, each tagged with the
 * delivery UUID. Every fixed event is built through createEvent, which puts it in analyticsGroup
 * and registers it. These calls run as property initializers when the instance is constructed, so
 * analyticsGroup must stay declared above them, or createEvent would read it before it is set.
 * Each track method picks one event and supplies its fields in a lambda.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class DropOffTasksTelemetry : TelemetryGroup("DropOffTasksTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "drop-off-tasks-analytics",
        description = "Analytic group for drop off tasks"
    )

    private val tasksViewEvent = createEvent(
        name = "m_drop_off_tasks_view",
        description = "Sent when drop off tasks view is shown"
    )

    private val itemViewEvent = createEvent(
        name = "m_drop_off_tasks_item_view",
        description = "Sent when drop off task item view is shown"
    )

    private val identityNotConfirmedEvent = createEvent(
        name = "m_id_check_identity_not_confirmed",
        description = "Sent when dasher needs help during customer ID match drop off task"
    )

    private val checkIdTapEvent = createEvent(
        name = "m_dropoff_check_id_tap",
        description = "Sent when Scan ID is tapped on drop off"
    )

    private val underageEvent = createEvent(
        name = "m_customer_id_verification_tap_under_21",
        description = "Sent when dasher abandon delivery for underAge customers"
    )

    private val idVerifiedEvent = createEvent(
        name = "m_cx_id_verified",
        description = "Sent when button to confirm verify customer ID is tapped on drop off"
    )

    private val idHelpEvent = createEvent(
        name = "m_cx_id_help",
        description = "Sent when need help is tapped during customer ID verification on drop off"
    )

    /**
     * This is the single place that attaches the group and registers the signal. It returns the
     * registered signal, either to be stored or to be logged at once.
     */
    private fun createEvent(name: String, description: String) =
        EventSignal(name = name, description = description, groups = setOf(analyticsGroup)).also { it.register() }

    /**
     * is_underage is always true here, because the event itself marks the underage case.
     */
    fun trackUnderage(deliveryId: String) = underageEvent.logEvent {
        mapOf("is_underage" to true, "delivery_uuid" to deliveryId)
    }

    fun trackIdHelp(deliveryId: String, isAlcohol: Boolean) = idHelpEvent.logEvent {
        mapOf("delivery_uuid" to deliveryId, "is_alcohol" to isAlcohol)
    }

    fun trackIdVerified(deliveryId: String, isAlcohol: Boolean) = idVerifiedEvent.logEvent {
        mapOf("delivery_uuid" to deliveryId, "is_alcohol" to isAlcohol)
    }

    fun trackIdCheckNotConfirmed(deliveryId: String) = identityNotConfirmedEvent.logEvent {
        mapOf("delivery_uuid" to deliveryId)
    }

    /**
     * Unlike the other methods, this one builds and registers a new signal from the caller's name
     * and description on each call, then logs it once.
     */
    fun trackTapEvent(tapEventName: String, description: String, deliveryId: String, isCommandoMode: Boolean) =
        createEvent(name = tapEventName, description = description).logEvent {
            mapOf("delivery_uuid" to deliveryId, "is_commando_mode" to isCommandoMode)
        }

    fun trackItemView(deliveryId: String, itemType: String) = itemViewEvent.logEvent {
        mapOf("type" to itemType, "delivery_uuid" to deliveryId)
    }

    fun trackCheckIdTap(deliveryId: String) = checkIdTapEvent.logEvent {
        mapOf("delivery_uuid" to deliveryId)
    }

    /**
     * type is fixed to "drive_and_alcohol" whatever the delivery; only delivery_uuid and source
     * vary.
     */
    fun trackDropOffView(deliveryId: String, deliverySource: String) = tasksViewEvent.logEvent {
        mapOf("type" to "drive_and_alcohol", "delivery_uuid" to deliveryId, "source" to deliverySource)
    }
}
