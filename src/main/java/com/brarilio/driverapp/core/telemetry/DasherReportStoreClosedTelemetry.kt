/*
 * Logs analytics events for the store-closed flow. Dasher actions go through reportAction and
 * screen impressions go through reportScreenShown, and both use signals in one shared signal
 * group. Callers pass a StoreClosedSource and, for actions, a StoreClosedAction, and the enums'
 * string values become the logged fields. A missing delivery UUID is replaced by a fixed
 * placeholder, so the delivery_uuid key is present in every payload.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class DasherReportStoreClosedTelemetry : TelemetryGroup(groupName = Name) {

    companion object {
        private const val Name = "DasherReportStoreClosedTelemetry"
    }

    /**
     * Both signals below list this group in their groups set, so it must be declared first,
     * because Kotlin runs property initializers in declaration order.
     */
    private val storeClosedAnalytics = SignalGroup<EventSignal>(
        name = "store-closed-analytics",
        description = "Analytic data for Store Closed flow."
    )

    private val storeClosedEvent = EventSignal(
        name = "m_store_close",
        description = "When dasher performs an action in Store Closed Flow.",
        groups = setOf(storeClosedAnalytics)
    ).register()

    private val storeClosedUxShownEvent = EventSignal(
        name = "m_store_close_ux_shown",
        description = "When dasher sees a certain screen.",
        groups = setOf(storeClosedAnalytics)
    ).register()

    fun reportAction(
        source: StoreClosedSource,
        action: StoreClosedAction,
        deliveryUuid: String? = null
    ) {
        // For example, reportAction(SELF_HELP, CALL) with no UUID logs source self_help, action
        // call and the placeholder text as delivery_uuid.
        val deliveryUuidValue = deliveryUuid ?: "delivery_uuid_not_found"
        storeClosedEvent.logEvent {
            mapOf(
                "source" to source.source,
                "action" to action.action,
                "delivery_uuid" to deliveryUuidValue
            )
        }
    }

    fun reportScreenShown(
        source: StoreClosedSource,
        deliveryUuid: String? = null
    ) {
        val deliveryUuidValue = deliveryUuid ?: "delivery_uuid_not_found"
        storeClosedUxShownEvent.logEvent {
            mapOf(
                "source" to source.source,
                "delivery_uuid" to deliveryUuidValue
            )
        }
    }

    /**
     * The action string of each constant is what gets logged, so renaming a constant leaves the
     * data unchanged but editing its string does not.
     */
    enum class StoreClosedAction(val action: String) {
        CHECK_HOURS_FAILED("check_hours_failed"),
        CHECK_HOURS_PASSED("check_hours_passed"),
        TAKE_PHOTO("take_photo"),
        CANT_TAKE_PHOTO("cant_take_photo"),
        SUBMIT_PHOTO("submit_photo"),
        CALL("call"),
        UNASSIGN("unassign"),
        CONTACT_SUPPORT("contact_support"),
        CONFIRM_STORE_CLOSED("confirm_store_closed"),
        DISMISS_PAY_SUMMARY("dismiss_pay_summary")
    }

    enum class StoreClosedSource(val source: String) {
        SELF_HELP("self_help"),
        CONFIRM_STORE_CLOSED_DIALOG("confirm_store_closed_dialog"),
        VERIFY_STORE_CLOSED_SCREEN("verify_store_closed_screen"),
        SUBMIT_PHOTO_SCREEN("submit_photo_screen"),
        CALL_SUPPORT_DIALOG("call_support_dialog"),
        PAY_SUMMARY_DIALOG("pay_summary_dialog")
    }
}
