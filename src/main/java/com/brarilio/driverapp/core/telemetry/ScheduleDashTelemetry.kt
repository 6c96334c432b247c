/*
 * Records analytics for the schedule-dash screens: tab and day views, timeslot and block taps,
 * create, save and delete attempts, schedule settings, and the onboarding banner. Every event is
 * an EventSignal built and registered as a field at construction, all in the one
 * scheduleDashAnalytics group. Each public track method logs exactly one of these events, either
 * with no payload or with a map built from its arguments. Only trackTapTimeslot derives values
 * itself, passing a TimeSlotAtSp through buildTimeSlotParams to get formatted times, a duration
 * and the id.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import org.joda.time.Seconds
import java.text.SimpleDateFormat

/**
 * Holds one registered signal per schedule event; the string passed to TelemetryGroup differs from
 * the class name and is kept as written.
 */
class ScheduleDashTelemetry : TelemetryGroup("ScheduleDashUITelemetry") {
    // Signal Groups
    private val scheduleDashAnalytics =
        SignalGroup<EventSignal>("schedule-dash-analytics", description = "Analytic data for Schedule Dash.")

    // Events
    private val scheduleTabEvent: EventSignal = EventSignal(
        "m_schedule_tab",
        "When dasher opens schedule tab.",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapScheduleBlockEvent: EventSignal = EventSignal(
        "m_tap_schedule_block",
        "When dasher chooses an SP schedule time.",
        setOf(scheduleDashAnalytics)
    ).register()
    private val scheduleDashSuccessEvent: EventSignal = EventSignal(
        "m_schedule_dash_success",
        "When Dasher successfully saves a scheduled dash.",
        setOf(scheduleDashAnalytics)
    ).register()
    /**
     * Create-dash success and failure are separate events: success carries shift_id, failure
     * carries error in its place, and both carry the same time and sp_id keys.
     */
    private val createDashSuccessEvent: EventSignal = EventSignal(
        "m_schedule_create_dash_success",
        "Tracks when schedule create dash success",
        setOf(scheduleDashAnalytics)
    ).register()
    private val createDashFailEvent: EventSignal = EventSignal(
        "m_schedule_create_dash_fail",
        "Tracks when schedule create dash fail",
        setOf(scheduleDashAnalytics)
    ).register()
    private val showEditDashFailureEvent: EventSignal = EventSignal(
        "m_schedule_show_edit_dash_failure",
        "Tracks when schedule show edit dash failure",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapTimeslotEvent: EventSignal = EventSignal(
        "m_tap_timeslot",
        "Tracks when tap on timeslot",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapDayScheduleTabEvent: EventSignal = EventSignal(
        "m_tap_day_schedule_tab",
        "Tracks when tap on day schedule tab",
        setOf(scheduleDashAnalytics)
    ).register()
    /**
     * This event name uses the mobile_dx_ prefix rather than m_ like the others; the string is
     * what gets logged, so it is kept exactly as written.
     */
    private val driveScreeningSourceEvent: EventSignal = EventSignal(
        "mobile_dx_drive_screening_source",
        "Tracks when the Drive Screening is launched",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tappedDriveOnboardingBannerEvent: EventSignal = EventSignal(
        "m_tapped_drive_onboarding_banner",
        "Tracks when tapped drive onboarding banner",
        setOf(scheduleDashAnalytics)
    ).register()
    private val showedDriveOnboardingBannerEvent: EventSignal = EventSignal(
        "m_showed_drive_onboarding_banner",
        "Tracks when showed drive onboarding banner",
        setOf(scheduleDashAnalytics)
    ).register()
    private val viewDayScheduleTabEvent: EventSignal = EventSignal(
        "m_view_day_schedule_tab",
        "Tracks when view day schedule tab",
        setOf(scheduleDashAnalytics)
    ).register()
    private val viewPreassignDailyPreviewListEvent: EventSignal = EventSignal(
        "m_view_preassign_daily_preview_list",
        "Tracks when view preassign daily preview list",
        setOf(scheduleDashAnalytics)
    ).register()
    private val scheduleSettingsEvent: EventSignal = EventSignal(
        "m_schedule_settings",
        "Tracks when view schedule settings",
        setOf(scheduleDashAnalytics)
    ).register()
    private val openScheduleSettingsFailureEvent: EventSignal = EventSignal(
        "m_open_schedule_settings_failure",
        "Tracks when open schedule settings failure",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapPreassignOnDailyPreviewEvent: EventSignal = EventSignal(
        "m_tap_preassign_on_daily_preview",
        "Tracks when tap on PreAssign on daily preview",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapCalendarScheduledDashEvent: EventSignal = EventSignal(
        "m_tap_calendar_scheduled_dash",
        "Tracks when tap on calendar scheduled dash",
        setOf(scheduleDashAnalytics)
    ).register()
    private val scheduleCreateDashEvent: EventSignal = EventSignal(
        "m_schedule_create_dash",
        "Tracks when tap on schedule create dash",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapDeleteDashEvent: EventSignal = EventSignal(
        "m_tap_delete_dash",
        "Tracks when tap on delete dash",
        setOf(scheduleDashAnalytics)
    ).register()
    private val tapSaveDashEvent: EventSignal = EventSignal(
        "m_tap_save_dash",
        "Tracks when tap save dash",
        setOf(scheduleDashAnalytics)
    ).register()
    private val saveDashMissingSelectedTimeEvent: EventSignal = EventSignal(
        "m_save_dash_missing_selected_time",
        "Tracks when save dash missing selected time",
        setOf(scheduleDashAnalytics)
    ).register()

    /**
     * Returns an empty map when sp is null; otherwise it returns four entries. Example: a slot
     * from 09:00 to 11:30 gives start_time "09:00AM" and end_time "11:30AM" in an English default
     * locale, duration 9000, and the slot's startingPointId as sp_id.
     */
    private fun buildTimeSlotParams(sp: TimeSlotAtSp?): Map<String, Any> {
        // Values are typed Any because the map mixes formatted strings with the Int duration.
        return hashMapOf<String, Any>().apply {
            sp?.let {
                // hh is the 12-hour clock and a adds the AM/PM marker, so 13:05 becomes "01:05PM".
                // Locale and time zone are the JVM defaults. A new formatter per call means no
                // SimpleDateFormat instance is shared between threads.
                val dateFormat = SimpleDateFormat("hh:mma")
                val beginTime = dateFormat.format(it.startDateTime.toDate())
                put("start_time", beginTime)

                val endTime = dateFormat.format(it.endDateTime.toDate())
                put("end_time", endTime)

                // Whole seconds between start and end, with any fraction dropped. An end before
                // the start gives a negative value, which is logged as is.
                val duration = Seconds.secondsBetween(it.startDateTime, it.endDateTime).seconds
                put("duration", duration)

                put("sp_id", it.startingPointId)
            }
        }
    }

    fun trackScheduleSettings() {
        scheduleSettingsEvent.logEvent()
    }

    fun trackDriveScreeningSource() {
        driveScreeningSourceEvent.logEvent()
    }

    /**
     * Unlike trackTapTimeslot, this takes start and end times as already formatted strings and
     * logs them unchanged. source goes under the key source_tab.
     */
    fun trackCreateDashFailure(
        source: String,
        startTime: String,
        endTime: String,
        startingPointId: String,
        error: String
    ) {
        createDashFailEvent.logEvent {
            mapOf(
                "source_tab" to source,
                "start_time" to startTime,
                "end_time" to endTime,
                "sp_id" to startingPointId,
                "error" to error
            )
        }
    }

    /**
     * Same keys as the failure event, with shift_id in place of error, so success and failure rows
     * for one slot can be matched on start_time, end_time and sp_id.
     */
    fun trackCreateDashSuccess(
        source: String,
        shiftId: String,
        startTime: String,
        endTime: String,
        startingPointId: String
    ) {
        createDashSuccessEvent.logEvent {
            mapOf(
                "source_tab" to source,
                "shift_id" to shiftId,
                "start_time" to startTime,
                "end_time" to endTime,
                "sp_id" to startingPointId
            )
        }
    }

    /**
     * The error detail is logged under the key reason.
     */
    fun trackOpenScheduleSettingsFailure(errorDetail: String) {
        openScheduleSettingsFailureEvent.logEvent {
            mapOf(
                "reason" to errorDetail
            )
        }
    }

    /**
     * Like the other no-argument track methods, this logs its event with no payload map.
     */
    fun trackSaveDashMissingSelectedTime() {
        saveDashMissingSelectedTimeEvent.logEvent()
    }

    fun trackScheduleTabOpened() {
        scheduleTabEvent.logEvent()
    }

    fun trackShowEditDashFailure() {
        showEditDashFailureEvent.logEvent()
    }

    fun trackScheduleDashSuccess() {
        scheduleDashSuccessEvent.logEvent()
    }

    fun trackShowedDriveOnboardingBanner() {
        showedDriveOnboardingBannerEvent.logEvent()
    }

    fun trackTapScheduleBlock() {
        tapScheduleBlockEvent.logEvent()
    }

    fun trackTapCalendarScheduledDash() {
        tapCalendarScheduledDashEvent.logEvent()
    }

    /**
     * dayOfMonth is sent as day_selected and dayOfWeek as date_selected, so swapping the arguments
     * swaps the logged values.
     */
    fun trackTapDayScheduleTab(dayOfMonth: String, dayOfWeek: String) {
        tapDayScheduleTabEvent.logEvent {
            mapOf(
                "day_selected" to dayOfMonth,
                "date_selected" to dayOfWeek
            )
        }
    }

    fun trackTapDeleteDash() {
        tapDeleteDashEvent.logEvent()
    }

    fun trackTappedDriveOnboardingBanner() {
        tappedDriveOnboardingBannerEvent.logEvent()
    }

    /**
     * dayIndex stays an Int in the payload rather than being turned into a string.
     */
    fun trackTapPreassignOnDailyPreview(deliveryId: String, dayIndex: Int) {
        tapPreassignOnDailyPreviewEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "day_index" to dayIndex
            )
        }
    }

    fun trackTapSaveDash() {
        tapSaveDashEvent.logEvent()
    }

    fun trackScheduleCreateDash() {
        scheduleCreateDashEvent.logEvent()
    }

    /**
     * The map is built once before logging, and the lambda only returns it. A null sp still logs
     * the event, with an empty payload.
     */
    fun trackTapTimeslot(sp: TimeSlotAtSp?) {
        val params = buildTimeSlotParams(sp)
        tapTimeslotEvent.logEvent { params }
    }

    /**
     * Same day keys as trackTapDayScheduleTab, plus the timeslots_open Boolean.
     */
    fun trackViewDayScheduleTab(dayOfMonth: String, dayOfWeek: String, timeslotsOpen: Boolean) {
        viewDayScheduleTabEvent.logEvent {
            mapOf(
                "day_selected" to dayOfMonth,
                "date_selected" to dayOfWeek,
                "timeslots_open" to timeslotsOpen
            )
        }
    }

    /**
     * count is the caller's figure for the preview list on day dayIndex; it is logged without any
     * check, so zero or negative values pass through.
     */
    fun trackViewPreassignDailyPreviewList(count: Int, dayIndex: Int) {
        viewPreassignDailyPreviewListEvent.logEvent {
            mapOf(
                "count" to count,
                "day_index" to dayIndex
            )
        }
    }
}
