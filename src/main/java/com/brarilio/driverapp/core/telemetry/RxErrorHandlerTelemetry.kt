/*
 * Reports a Throwable through a single error signal in its own group. It passes the exception
 * object to logError instead of building a property map as the analytics groups do.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.ErrorSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class RxErrorHandlerTelemetry : TelemetryGroup("RxErrorHandlerTelemetry") {

    private val rxErrorGroup: SignalGroup<ErrorSignal> =
        SignalGroup(
            name = "rx-uncaught-error",
            description = "Failure health group for rx uncaught errors."
        )

    private val uncaughtErrorEvent = ErrorSignal(
        name = "m_on_error_not_implemented_failure",
        description = "Indicates OnErrorNotImplementedException failure.",
        groups = setOf(rxErrorGroup)
    ).also { it.register() }

    /**
     * Accepts any Throwable and filters nothing by type, so callers decide which errors reach this
     * signal.
     */
    fun trackUncaughtError(error: Throwable) {
        uncaughtErrorEvent.logError(error)
    }
}
