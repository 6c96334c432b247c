/*
 * Names the dashboard load-time trace points. DashboardTrace uses each value string as a trace
 * key: TOTAL_DASHBOARD_LOAD_TIME is the final trace point, and PREFETCH_VEHICLES_LOAD_TIME is
 * added as a one-time trace.
 */
package com.brarilio.driverapp.injection.logging

enum class DashboardMetric(val value: String) {
    PREFETCH_VEHICLES_LOAD_TIME(value = "dashboard_prefetch_vehicles_time"),
    FETCH_UPDATE_VEHICLES_LOAD_TIME(value = "dashboard_fetch_update_vehicles_time"),
    FETCH_UPDATE_DASH_LOAD_TIME(value = "dashboard_fetch_update_dash_time"),
    CONFIGURE_OBSERVERS_LOAD_TIME(value = "dashboard_configure_observers_time"),
    START_POLLING_LOAD_TIME(value = "dashboard_start_polling_time"),
    TOTAL_DASHBOARD_LOAD_TIME(value = "dashboard_total_time")
}
