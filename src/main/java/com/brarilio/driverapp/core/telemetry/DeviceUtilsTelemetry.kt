/*
 * Wraps one error signal in its own group, and both are created and registered when the class is
 * constructed. trackReflectionError forwards each Throwable it receives to logError unchanged.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.ErrorSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class DeviceUtilsTelemetry() : TelemetryGroup("DeviceUtilsTelemetry") {

    private val deviceUtilsGroup: SignalGroup<ErrorSignal> = SignalGroup(
        name = "device-utils-health",
        description = "Health events for deviceUtils"
    )

    private val reflectionErrorEvent: ErrorSignal = ErrorSignal(
        name = "m_soc_reflection",
        description = "Tracks the error rate of the reflection we use to get SoC from SystemProps",
        groups = setOf(deviceUtilsGroup)
    ).also { it.register() }

    /**
     * Callers catch the failure themselves; this method only reports it and does not rethrow.
     */
    fun trackReflectionError(error: Throwable) {
        reflectionErrorEvent.logError(error)
    }

}
