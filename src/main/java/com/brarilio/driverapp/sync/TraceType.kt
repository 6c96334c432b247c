package com.brarilio.driverapp.sync

/**
 * Constants carry the trace names the tracers create, start and end.
 */
enum class TraceType(val value: String) {
    APPLICATION_TRACE("app_application_trace"),
    COLD_LAUNCH_TRACE("app_cold_launch_trace")
}
