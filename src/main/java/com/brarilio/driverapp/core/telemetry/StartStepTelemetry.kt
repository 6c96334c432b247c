/*
 * Reports errors raised while StartStep starts NavPreferencesManager, through one error signal
 * that belongs to a single health group and is registered on construction.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.ErrorSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Collects telemetry from StartStep
 */
class StartStepTelemetry : TelemetryGroup("StartStepTelemetry") {

    private val analyticsGroup = SignalGroup<ErrorSignal>(
        name = "start-step-health",
        description = "Health telemetry group for StartStep"
    )

    private val navPreferencesFailedEvent = ErrorSignal(
        name = "start-step-navPreferencesManager-failed",
        description = "Records errors that happen when StartStep tries to start NavPreferencesManager",
        groups = setOf(analyticsGroup)
    ).register()

    /**
     * Only the throwable is sent and no attribute map is added, so any context must be carried by
     * the throwable itself.
     */
    fun reportNavPreferencesFailure(throwable: Throwable) {
        navPreferencesFailedEvent.logError(throwable)
    }

}
