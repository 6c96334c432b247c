/*
 * Sends analytics for the looking-for-orders screen. It covers hotspot marker and route taps,
 * hotspot card and hotspot list impressions, the See All tap, starting-point boundary updates and
 * hot zone enter or leave changes. Each public method maps its arguments to snake_case keys and
 * logs one event on a signal registered in a single analytics group. That group is declared first
 * so the signals can reference it. Hotspot coordinates (lat, lng) and dx_lat and dx_lng are passed
 * in separately by callers, and the class computes nothing from them.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.models.domain.HotSpotTracking
import com.google.gson.Gson
import java.util.Date
import org.joda.time.DateTime

/**
 * Telemetry for looking for order screen
 */
class LookingForOrdersTelemetry : TelemetryGroup(groupName = Name) {

    private companion object {
        private const val Name = "LookingForOrdersTelemetry"
    }

    private val analytics = SignalGroup<EventSignal>(
        name = "looking-for-orders-analytics",
        description = "Analytic data for Looking for Orders."
    )

    /**
     * Each signal is created and register() is called as a property initializer, so this runs once
     * for every instance of the class that is constructed.
     */
    private val hotspotTapEvent = EventSignal(
        name = "m_look_for_orders_tap_hotspot",
        description = "Fired when user taps on an hotspot marker",
        groups = setOf(analytics)
    ).register()

    private val hotspotRouteTapEvent = EventSignal(
        name = "m_look_for_orders_tap_route",
        description = "Fired when user taps on the hotspot navigation button",
        groups = setOf(analytics)
    ).register()

    private val hotspotCardShownEvent = EventSignal(
        name = "m_look_for_orders_show_dasher_card",
        description = "Fired when a hotspot card is shown",
        groups = setOf(analytics)
    ).register()

    private val spBoundariesUpdateEvent =
        EventSignal(
                name = "m_sp_boundaries_update",
                description = "Called when there is a change in entering or leaving a starting point boundaries",
                groups = setOf(analytics)
            ).register()

    private val hotzoneBoundariesChangeEvent =
        EventSignal(
                name = "m_hotzone_boundaries_change",
                description = "Called when the dasher leaves or enters a hot zone boundary",
                groups = setOf(analytics)
            ).register()

    private val hotspotShowMoreTapEvent =
        EventSignal(
                name = "m_look_for_orders_tap_show_more_hotspots",
                description = "Called when the dasher taps on \"See All\" for hotspots.",
                groups = setOf(analytics)
            ).register()

    private val hotspotsShownEvent =
        EventSignal(
                name = "m_look_for_orders_hotspot_shown",
                description = "Called when looking for order screen is shown and logs which hotspots are shown to which Dashers.",
                groups = setOf(analytics)
            ).register()

    /**
     * Every argument is logged unchanged. hotspotDistance is not derived here, so it keeps
     * whatever unit the caller measured it in.
     */
    fun trackHotspotCardShown(
        lat: Double,
        lng: Double,
        startingPointId: Int,
        hotspotDistance: Double,
        name: String,
        dxLat: Double,
        dxLng: Double
    ) {
        hotspotCardShownEvent.logEvent {
            mapOf(
                "lat" to lat,
                "lng" to lng,
                "starting_point_id" to startingPointId,
                "hotspot_distance" to hotspotDistance,
                "hotspot_name" to name,
                "dx_lat" to dxLat,
                "dx_lng" to dxLng
            )
        }
    }

    /**
     * Uses the same payload keys as trackHotspotRouteTap but logs on the marker-tap signal, so
     * changes to one key set usually belong in both.
     */
    fun trackHotspotTap(
        lat: Double,
        lng: Double,
        startingPointId: Int,
        dxLat: Double,
        dxLng: Double
    ) {
        hotspotTapEvent.logEvent {
            mapOf(
                "lat" to lat,
                "lng" to lng,
                "starting_point_id" to startingPointId,
                "dx_lat" to dxLat,
                "dx_lng" to dxLng
            )
        }
    }

    fun trackHotspotRouteTap(
        lat: Double,
        lng: Double,
        startingPointId: Int,
        dxLat: Double,
        dxLng: Double
    ) {
        hotspotRouteTapEvent.logEvent {
            mapOf(
                "lat" to lat,
                "lng" to lng,
                "starting_point_id" to startingPointId,
                "dx_lat" to dxLat,
                "dx_lng" to dxLng
            )
        }
    }

    /**
     * The whole hotspot list is serialized with Gson into a single JSON string field, so every
     * property Gson serializes from HotSpotTracking reaches the event. A null date is logged as an
     * empty next_refresh_time; the key is not omitted.
     */
    fun trackHotspotsShown(shiftId: String, date: Date?, hotSpots: List<HotSpotTracking>) {
        val nextRefreshTime = if (date != null) DateTime(date).toIso8601UtcString() else ""
        hotspotsShownEvent.logEvent {
            mapOf(
                "shift_id" to shiftId,
                "next_refresh_time" to nextRefreshTime,
                "hotspots" to Gson().toJson(hotSpots)
            )
        }
    }

    /**
     * Coordinates are included only when both are non-null. If either is missing, the event
     * carries only hotzone_event. For example, ENTER with lat 37.7 and lng null logs just
     * hotzone_event=enter, so consumers must accept both payload shapes.
     */
    fun trackHotzoneBoundaryChange(leaveOrEnterEvent: HotzoneEvent, lat: Double?, lng: Double?) {
        if (lat != null && lng != null) {
            hotzoneBoundariesChangeEvent.logEvent {
                mapOf(
                    "hotzone_event" to leaveOrEnterEvent.value,
                    "hot_spot_lat" to lat,
                    "hot_spot_lng" to lng
                )
            }
        } else {
            hotzoneBoundariesChangeEvent.logEvent {
                mapOf(
                    "hotzone_event" to leaveOrEnterEvent.value
                )
            }
        }
    }

    /**
     * This event is logged with no payload map.
     */
    fun trackShowMoreHotspotsTap() {
        hotspotShowMoreTapEvent.logEvent()
    }

    /**
     * timeStamp is logged as the caller's string without parsing, and every other field also
     * passes through as given.
     */
    fun trackStartingPointBoundaryUpdate(
        timeStamp: String,
        isOutsideSp: Boolean,
        shiftId: String,
        startingPointId: Int,
        dxLat: Double,
        dxLng: Double,
        isCrossSpInTreatment: Boolean
    ) {
        spBoundariesUpdateEvent.logEvent {
            mapOf(
                "time_stamp" to timeStamp,
                "is_outside_sp" to isOutsideSp,
                "shift_id" to shiftId,
                "starting_point_id" to startingPointId,
                "dx_lat" to dxLat,
                "dx_lng" to dxLng,
                "is_cross_sp_in_treatment" to isCrossSpInTreatment
            )
        }
    }

    /**
     * The value string, not the constant name, is what the hotzone_event field records.
     */
    enum class HotzoneEvent(val value: String) {
        LEAVE("leave"),
        ENTER("enter")
    }
}
