/*
 * Error-kind signal limited to error groups, whose log calls each pass it to a new Telemetry
 * instance.
 */
package com.brarilio.android.telemetry.types

import com.brarilio.android.telemetry.Telemetry

class ErrorSignal(
        name: String,
        description: String,
        groups: Set<SignalGroup<ErrorSignal>>
) : Signal(name, description, groups) {

    /**
     * Attributes stay an unevaluated lambda that defaults to an empty map.
     */
    fun logError(e: Throwable?, eventAttributes: () -> Map<String, Any> = { mapOf() }) {
        Telemetry().recordError(this, e, eventAttributes)
    }

    fun logEvent(eventAttributes: () -> Map<String, Any> = { mapOf() }) {
        Telemetry().recordSignal(this, eventAttributes)
    }
}
