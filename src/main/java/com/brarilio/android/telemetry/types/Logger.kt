package com.brarilio.android.telemetry.types

/**
 * Internal contract for sinks that take named events with attributes and a user ID.
 */
internal interface Logger {

    fun logEvent(eventName: String, eventAttributes: Map<String, Any>)

    fun logMessage(userId: String)
}
