/*
 * Event-kind signal limited to event groups, whose log calls each pass it to a new Telemetry
 * instance.
 */
package com.brarilio.android.telemetry.types

import com.brarilio.android.telemetry.Telemetry

class EventSignal(
        name: String,
        description: String,
        groups: Set<SignalGroup<EventSignal>>
) : Signal(name, description, groups) {

    fun logEvent(eventAttributes: () -> Map<String, Any> = { mapOf() }) {
        Telemetry().recordSignal(this, eventAttributes)
    }

    /**
     * This overload has no default, so callers must supply an attributes lambda.
     */
    fun logError(e: Throwable?, eventAttributes: () -> Map<String, Any>) {
        Telemetry().recordError(this, e, eventAttributes)
    }
}
