/*
 * Reports one diagnostic signal carrying a binder name the caller could not match, one event per
 * call with that name as its sole attribute.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.SimpleSignal
import com.brarilio.android.telemetry.types.register

/**
 * Diagnostic group for the dash service proxy
 */
class DashServiceProxyTelemetry : TelemetryGroup("DashServiceProxyTelemetry") {

    private val dasherServiceProxyEvent =
        SimpleSignal(
                name = "dasher-service-proxy",
                description = "Records while try to cast Binder name , we will get unknown binder name or not"
            ).register()

    /**
     * The caller decides when a name counts as unknown; this method records whatever string it is
     * given.
     */
    fun reportUnknownBinderName(binderName: String) {
        dasherServiceProxyEvent.logEvent {
            mapOf(
                "unknown_binder_name" to binderName
            )
        }
    }
}
