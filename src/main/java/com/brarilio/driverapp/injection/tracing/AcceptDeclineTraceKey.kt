/*
 * Names the accept/decline trace keys used by AcceptDeclineTrace: the first three are recorded as
 * one-time traces, the next three are its timer traces, and TOTAL_ACCEPT_DECLINE_LOAD_TIME is its
 * final trace point.
 */
package com.brarilio.driverapp.injection.tracing

/**
 * Accept/decline trace keys
 */
enum class AcceptDeclineTraceKey(val value: String) {
    INIT_LOCATION_TIME("accept_decline_init_location_time"),
    OBSERVE_DELIVERY_COMPLETED_EVENTS_TIME("accept_decline_observe_delivery_completed_events_time"),
    REFRESH_DELIVERIES_TIME("accept_decline_refresh_deliveries_time"),
    UPDATE_TIMER_TIME("accept_decline_update_timer_time"),
    COMPUTE_MAP_ROUTES_TIME("accept_decline_compute_map_routes_time"),
    UPDATE_MAP_DIRECTIONS_TIME("accept_decline_update_map_directions_time"),
    TOTAL_ACCEPT_DECLINE_LOAD_TIME("accept_decline_total_time");
}
