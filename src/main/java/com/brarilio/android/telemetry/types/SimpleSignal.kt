/*
 * Group-less signal that hands Signal an empty set; both log calls need an attributes lambda and
 * each goes through a new Telemetry instance.
 */
package com.brarilio.android.telemetry.types

import com.brarilio.android.telemetry.Telemetry

class SimpleSignal(
    name: String,
    description: String
) : Signal(name, description, setOf()) {

    fun logEvent(eventAttributes: () -> Map<String, Any>) {
        Telemetry().recordSignal(this, eventAttributes)
    }

    fun logError(e: Throwable?, eventAttributes: () -> Map<String, Any>) {
        Telemetry().recordError(this, e, eventAttributes)
    }
}
