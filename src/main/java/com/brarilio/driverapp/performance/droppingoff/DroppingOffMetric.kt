/*
 * Trace keys for the dropping-off screen load. DroppingOffTrace registers eight of them as
 * required single-use traces and adds SET_INIT_LOCATION_TIME as a one-time trace through
 * traceInitLocation. TOTAL_DROPPING_OFF_LOAD_TIME is its final trace point.
 */
package com.brarilio.driverapp.performance.droppingoff

enum class DroppingOffMetric(val value: String) {
    SET_INIT_LOCATION_TIME(value = "dropping_off_set_initial_location_time"),
    OBSERVE_DASH_PAY_TIME(value = "dropping_off_observe_dash_pay_time"),
    OBSERVE_DELIVERY_UPDATES_TIME(value = "dropping_off_observe_delivery_updates_time"),
    OBSERVE_DELIVERY_STATE_UPDATES_TIME(value = "dropping_off_observe_delivery_state_updates_time"),
    OBSERVE_CUSTOMER_UNAVAILABLE_TIME(value = "dropping_off_observe_customer_unavailable_time"),
    REFRESH_LOCATION_TIME(value = "dropping_off_refresh_location_time"),
    OBSERVE_LOCATION_UPDATES_TIME(value ="dropping_off_observe_location_updates_time"),
    REFRESH_DASH_STATE_TIME(value = "dropping_off_refresh_dash_state_time"),
    REFRESH_DELIVERY_STATE_TIME(value = "dropping_off_refresh_delivery_state_time"),
    TOTAL_DROPPING_OFF_LOAD_TIME(value = "dropping_off_total_time")
}
