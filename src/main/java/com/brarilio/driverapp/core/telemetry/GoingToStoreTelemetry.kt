/*
 * Records analytics events for the go-to-store step of a delivery: the arrival confirmation tap,
 * the geofence warning and its yes/back choices, the hard-geofence help, dismiss and submission
 * flow, the pickup confirmation view, and the hourly pay education modal. Each signal is built and
 * registered as the instance is constructed. Each report method then logs one signal, with a
 * property map keyed by the delivery UUID when it takes one. The methods share no mutable state,
 * so callers can use them in any order once an instance exists.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

internal class GoingToStoreTelemetry : TelemetryGroup("GoingToStoreTelemetry") {

    // Dx signals to track health metrics
    private val goToStoreHealth = SignalGroup<EventSignal>(
        "go-to-store-health",
        "Health events for Delivery at store"
    )

    // Analytics signals to track user behavior
    private val goToStoreAnalytics = SignalGroup<EventSignal>(
        "go-to-store-analytics",
        "Analytic data for Delivery at store"
    )

    // When the "Confirm At store" button is tapped
    private val arrivedAtStoreTapped = EventSignal(
        "m_confirm_arrived_at_store_tapped",
        "Sent when the “Confirm At store” button is tapped",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    // When the geofence view is shown
    private val geofenceWarningShown = EventSignal(
        "m_go_to_restaurant_are_you_sure",
        "Sent when geofence view is shown",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    // When the yes button is tapped on geofence view is shown
    private val geofenceWarningYes = EventSignal(
        "m_go_to_restaurant_are_you_sure_tap_yes",
        "Sent on geofence warning view yes tap",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    // When the No button is tapped on the geofence view
    private val geofenceWarningBack = EventSignal(
        "m_go_to_restaurant_are_you_sure_tap_back",
        "Sent on geofence warning view No tap",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    /**
     * The need-help click, dismiss click and submission signals below belong to the hard geofence
     * flow, and their report methods tag each event with a go_to_store context.
     */
    private val needHelpClick = EventSignal(
        "m_hard_geofence_need_help_click",
        "Sent when hard geo fence need help option is clicked",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    private val dismissClick = EventSignal(
        "m_hard_geofence_dismiss_click",
        "Sent when hard geo fence dismiss option is clicked",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    /**
     * Both the failed and the succeeded submission reports log this signal; they differ by the
     * is_success flag and by the reason and other fields sent only on success.
     */
    private val submissionEvent = EventSignal(
        "m_hard_geofence_need_help_submission",
        "Sent when hard geo fence submission",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    // When the Pick up confirmation view is shown
    private val viewImpression = EventSignal(
        "m_go_to_store_view_impression",
        "Sent when the Pick up confirmation view is shown",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    /**
     * The hourly pay education signals carry no properties, since their report methods call
     * logEvent without a property block.
     */
    private val fifoEducationShown = EventSignal(
        "m_fifo_education_modal_shown",
        "Event fired when hourly pay education modal is shown",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    private val fifoEducationDismissed = EventSignal(
        "m_fifo_education_modal_dismissed",
        "Event fired when hourly pay education modal is dismissed",
        setOf(goToStoreAnalytics)
    ).also { it.register() }

    /**
     * Shares its signal with reportArrivedAtStoreWithGeofence, so this event name arrives with
     * either result and message or the two geofence flags. The message defaults to an empty string
     * when the caller passes none.
     */
    fun reportArrivedAtStore(deliveryUuid: String, result: Boolean, message: String = "") {
        arrivedAtStoreTapped.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "result" to result,
                "message" to message
            )
        }
    }

    /**
     * The map is filled on every call, outside the block handed to logEvent, which then only
     * returns it.
     */
    fun reportViewImpression(deliveryUuid: String) {
        val properties = mutableMapOf<String, Any>()
        properties["delivery_uuid"] = deliveryUuid
        viewImpression.logEvent { properties }
    }

    fun reportHardGeofenceDismissed(deliveryUuid: String) {
        dismissClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_treatment" to true,
                "context" to "go_to_store"
            )
        }
    }

    fun reportSubmissionFailed(deliveryUuid: String) {
        submissionEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_success" to false,
                "is_treatment" to true,
                "context" to "go_to_store"
            )
        }
    }

    /**
     * Sends reason and otherDetail unchanged, so an empty string is sent as an empty value rather
     * than left out.
     */
    fun reportSubmissionSucceeded(deliveryUuid: String, reason: String, otherDetail: String) {
        submissionEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_success" to true,
                "is_treatment" to true,
                "reason" to reason,
                "other" to otherDetail,
                "context" to "go_to_store"
            )
        }
    }

    fun reportGeofenceWarningBack(deliveryUuid: String) {
        geofenceWarningBack.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_treatment" to true
            )
        }
    }

    /**
     * isSoftGeofence separates the soft and hard warning variants under one event name.
     * is_treatment is sent as true here, as in the other geofence and hard-geofence reports.
     */
    fun reportGeofenceWarningShown(deliveryUuid: String, isSoftGeofence: Boolean) {
        geofenceWarningShown.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_soft_geofence" to isSoftGeofence,
                "is_treatment" to true
            )
        }
    }

    fun reportGeofenceWarningYes(deliveryUuid: String) {
        geofenceWarningYes.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_treatment" to true
            )
        }
    }

    /**
     * Unlike reportArrivedAtStore, this sends no result or message, so events under the arrival
     * name carry one of two property sets.
     */
    fun reportArrivedAtStoreWithGeofence(deliveryUuid: String, insideLocalGeofence: Boolean, isActionButtonActivated: Boolean) {
        arrivedAtStoreTapped.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "inside_local_geofence" to insideLocalGeofence,
                "is_action_button_activated" to isActionButtonActivated,
            )
        }
    }

    fun reportHardGeofenceNeedHelpClicked(deliveryUuid: String) {
        needHelpClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_treatment" to true,
                "context" to "go_to_store"
            )
        }
    }

    fun reportFifoEducationDismissed() {
        fifoEducationDismissed.logEvent()
    }

    fun reportFifoEducationShown() {
        fifoEducationShown.logEvent()
    }
}
