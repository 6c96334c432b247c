package com.brarilio.android.telemetry.newrelic

/**
 * A simple record object for buffering events that couldn't be sent by New Relic.
 */
internal data class EventRecord(
    val eventName: String,
    val eventAttributes: Map<String, Any>
)
