/*
 * Declares the analytics signals for the pick-up step at a store and provides one tracking method
 * per signal. Each method builds a small key-value map and hands it to that signal's logEvent.
 * Every signal is a property that is registered as soon as it is created, through also, so
 * building the class registers all of them before any tracking method can run. All signals share
 * the single analyticsGroup. Most methods send only the delivery UUID; a few also send flags, a
 * store ID, an optional item list, a distance or a fixed context value.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Passes its own name to TelemetryGroup. Property initialisers and the two init blocks run top to
 * bottom in declaration order, so moving a block changes which signals exist when it runs.
 */
class AtStoreTelemetry : TelemetryGroup("AtStoreTelemetry") {
    init {
        // The health group is created but no signal is attached to it.
        SignalGroup<EventSignal>("at-store-health", "Health events for Delivery at store")
    }

    /**
     * Every signal below uses this group, so it must be declared before them because each signal's
     * initialiser reads it.
     */
    private val analyticsGroup = SignalGroup<EventSignal>("at-store-analytics", "Analytic data for Delivery at store")
    private val pickUpLoadedEvent =
        EventSignal("m_pickup_order", "Fired when a delivery is loaded in pick up step", setOf(analyticsGroup))
            .also { it.register() }
    private val footerActionsEvent = EventSignal(
        "m_pickup_visible_footer_actions",
        "Indicates which action is displayed in the Pick up step",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val slideCompletedEvent = EventSignal(
        "m_pick_up_step_slider_button_completed_slide",
        "Sent when the “Confirm Pickup” button is tapped",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val pickupCompletedEvent = EventSignal(
        "m_pick_up_step_completed",
        "Sent when the “Confirm Pickup” step is complete",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val pickupFailedEvent = EventSignal(
        "m_pick_up_step_failed_to_complete",
        "Sent when the “Confirm Pickup” step failed",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val orderPlacedEvent = EventSignal(
        "m_dasher_place_slide_after_order_placed",
        "Sent when the Confirm Order placed button is tapped",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val confirmationViewEvent = EventSignal(
        "m_pickup_confirmation_view_impression",
        "Sent when the Pick up confirmation view is shown",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val confirmTapEvent = EventSignal(
        "m_pickup_confirmation_view_confirm_tap",
        "Sent when the Pick up confirmation confirm button is tapped",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val goBackTapEvent = EventSignal(
        "m_pickup_confirmation_view_go_back_tap",
        "Sent when the Pick up confirmation go back button is tapped",
        setOf(analyticsGroup)
    ).also { it.register() }

    /**
     * This block sits after analyticsGroup so the group is already set when it runs; moving it
     * above that declaration would read the group before it is assigned.
     */
    init {
        // Registered only; this class never logs it.
        EventSignal(
                "m_parking_details_component_action_tapped",
                "Track when the “Enter parking stall ID” or the “Edit” button has been tapped",
                setOf(analyticsGroup)
            ).register()
    }

    private val showOrderTapEvent = EventSignal(
        "m_show_order_to_mx_tapped",
        "Sent when the button to present the “Show Order to Mx” screen is tapped.",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val showOrderViewEvent = EventSignal(
        "m_show_order_to_mx_view_impression",
        "Sent when the “Show Order to Mx” screen is shown.",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val showOrderCloseEvent = EventSignal(
        "m_show_order_to_mx_close_tapped",
        "Sent when the “close” button in the “Show Order to Mx” screen is tapped.",
        setOf(analyticsGroup)
    ).also { it.register() }
    private val dropoffDistanceEvent = EventSignal(
        "m_show_dropoff_details_on_pickup",
        "Sent when the drop-off details are displayed on the pickup screen",
        setOf(analyticsGroup)
    ).also { it.register() }

    /**
     * This method and the seven that follow it send a map holding only the delivery UUID, under
     * the key delivery_uuid.
     */
    fun trackOrderPlaced(deliveryUuid: String) {
        orderPlacedEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackPickupCompleted(deliveryUuid: String) {
        pickupCompletedEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackPickupFailed(deliveryUuid: String) {
        pickupFailedEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackSlideCompleted(deliveryUuid: String) {
        slideCompletedEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackShowOrderViewed(deliveryUuid: String) {
        showOrderViewEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackShowOrderClosed(deliveryUuid: String) {
        showOrderCloseEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackConfirmTap(deliveryUuid: String) {
        confirmTapEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackGoBackTap(deliveryUuid: String) {
        goBackTapEvent.logEvent {
            mapOf("delivery_uuid" to deliveryUuid)
        }
    }

    fun trackConfirmationViewed(deliveryUuid: String, items: String?) {
        // The map's values are typed Any, not Any?, so a null cannot be stored, and items is added
        // only when present. For example, items = null sends only delivery_uuid, while a non-null
        // items string sends both keys.
        val params = mutableMapOf<String, Any>()
        params["delivery_uuid"] = deliveryUuid
        items?.let { params["items"] = items }
        confirmationViewEvent.logEvent { params }
    }

    /**
     * The action string is sent unchanged under the plural key actions.
     */
    fun trackFooterActions(deliveryUuid: String, action: String) {
        footerActionsEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "actions" to action
            )
        }
    }

    /**
     * The two flags are sent as Boolean values, not strings, so the payload mixes types; all four
     * keys are always present.
     */
    fun trackPickupLoaded(deliveryUuid: String, redCardRequired: Boolean, highErrorWarning: Boolean, storeId: String) {
        pickUpLoadedEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "red_card_required" to redCardRequired,
                "high_error_warning" to highErrorWarning,
                "store_id" to storeId
            )
        }
    }

    /**
     * No delivery UUID is sent. The value is not converted here, so callers must already pass
     * meters to match the key name.
     */
    fun trackDropoffDistance(distance: Double) {
        dropoffDistanceEvent.logEvent {
            mapOf(
                "distance_in_meters" to distance
            )
        }
    }

    /**
     * Adds the fixed context value at_store beside the UUID, so every event from this method
     * carries that same value.
     */
    fun trackShowOrderTapped(deliveryUuid: String) {
        showOrderTapEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "context" to "at_store"
            )
        }
    }
}
