package com.brarilio.android.telemetry.types

/**
 * Logging backends, each with a lowercase string key held in type.
 */
enum class LoggerType(val type: String) {

    NEWRELIC("newrelic"),

    SEGMENT("segment"),

    FIREBASE("firebase"),

    IGUAZU("iguazu")
}
