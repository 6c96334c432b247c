package com.brarilio.android.telemetry.types

import com.brarilio.android.telemetry.Telemetry

/**
 * Enables this signal in Telemetry and returns it for chaining.
 */
fun EventSignal.register(): EventSignal {
    Telemetry.enableSignal(this)
    return this
}
