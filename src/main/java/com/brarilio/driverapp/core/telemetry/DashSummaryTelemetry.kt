/*
 * Records analytics events for the post-dash summary screen: creating a scheduled dash, the peak
 * pay and shift reminder shown, the delivery issues web flow, and the end-of-dash pay totals.
 * Every event signal here joins one shared analytics group. Each signal is built and registered
 * while the object is constructed, so the report methods can be called in any order after that.
 * Each report method wraps a single signal and turns its arguments into a fixed-key attribute map,
 * or logs with no attributes.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Collects telemetry for Dash Summary view
 */
class DashSummaryTelemetry : TelemetryGroup("DashSummaryTelemetry") {

    /**
     * Shared by all six event signals below, so they can be handled together as one group.
     */
    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "dash-summary-analytics",
        description = "Analytic data for Dash Summary view."
    )

    private val scheduleCreateSuccessEvent =
        EventSignal(
                name = "m_schedule_create_dash_success",
                description = "Tracks when schedule create dash success",
                groups = setOf(analyticsGroup)
            ).register()

    private val scheduleCreateFailEvent =
        EventSignal(
                name = "m_schedule_create_dash_fail",
                description = "Tracks when schedule create dash fail",
                groups = setOf(analyticsGroup)
            ).register()

    private val peakPayShownEvent =
        EventSignal(
                name = "m_post_dash_peak_pay_shown",
                description = "Tracks when peak pay shown in dash summary screen",
                groups = setOf(analyticsGroup)
            ).register()

    private val shiftReminderShownEvent =
        EventSignal(
                name = "m_post_dash_shift_reminder_shown",
                description = "Tracks when scheduled dash shown in dash summary screen",
                groups = setOf(analyticsGroup)
            ).register()

    private val deliveryIssuesWebViewEvent =
        EventSignal(
                name = "m_post_dash_delivery_issues_web_view",
                description = "Tracks when the delivery issues webservice succeeds and exits the flow",
                groups = setOf(analyticsGroup)
            ).register()

    private val displayEndDashPayModelEvent =
        EventSignal(
                name = "m_display_end_dash_pay_model",
                description = "Tracks when display end dash pay model",
                groups = setOf(analyticsGroup)
            ).register()

    /**
     * Both counts are passed through unchecked; for example, 3 deliveries with a total of 2450 log
     * num_deliveries=3 and dash_total=2450, in whatever unit the caller uses.
     */
    fun reportDashTotal(numDeliveries: Int, dashTotal: Int) {
        displayEndDashPayModelEvent.logEvent {
            mapOf(
                "num_deliveries" to numDeliveries,
                "dash_total" to dashTotal
            )
        }
    }

    /**
     * Carries no attributes; the event alone marks that the flow was reached.
     */
    fun reportDeliveryIssuesWebView() {
        deliveryIssuesWebViewEvent.logEvent()
    }

    /**
     * spId is the only numeric attribute; the times, the amount and the timestamp are kept as the
     * caller's preformatted strings.
     */
    fun reportPeakPayShown(
        dasherId: String,
        spId: Int,
        timestamp: String,
        peakPayAmount: String,
        startTime: String,
        endTime: String
    ) {
        peakPayShownEvent.logEvent {
            mapOf(
                "dasher_id" to dasherId,
                "sp_id" to spId,
                "timestamp" to timestamp,
                "peak_pay_amount" to peakPayAmount,
                "start_time_peak_pay" to startTime,
                "end_time_peak_pay" to endTime
            )
        }
    }

    fun reportShiftReminderShown(dasherId: String, timestamp: String, shiftId: String) {
        shiftReminderShownEvent.logEvent {
            mapOf(
                "dasher_id" to dasherId,
                "timestamp" to timestamp,
                "shift_id" to shiftId
            )
        }
    }

    /**
     * source_tab is always post_dash_screen here, and the failure reason arrives as a plain string
     * in error.
     */
    fun reportScheduleCreateFail(
        startTime: String,
        endTime: String,
        startingPointId: String,
        error: String
    ) {
        scheduleCreateFailEvent.logEvent {
            mapOf(
                "source_tab" to "post_dash_screen",
                "start_time" to startTime,
                "end_time" to endTime,
                "sp_id" to startingPointId,
                "error" to error
            )
        }
    }

    /**
     * Uses the same source_tab, time and sp_id keys as the failure report, so successes and
     * failures line up; only the success carries shift_id, and only the failure carries error.
     */
    fun reportScheduleCreateSuccess(
        shiftId: String,
        startTime: String,
        endTime: String,
        startingPointId: String
    ) {
        scheduleCreateSuccessEvent.logEvent {
            mapOf(
                "source_tab" to "post_dash_screen",
                "shift_id" to shiftId,
                "start_time" to startTime,
                "end_time" to endTime,
                "sp_id" to startingPointId
            )
        }
    }
}
