/*
 * Pairs an event name with its attributes for buffering and replay.
 */
package com.brarilio.android.logging.newrelic

internal data class EventRecord(
    val eventName: String,
    val eventAttributes: Map<String, Any>
)
