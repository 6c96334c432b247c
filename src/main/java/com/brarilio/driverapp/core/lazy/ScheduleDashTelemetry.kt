/*
 * Records two Schedule Dash failure events in one event group. Constructing the class creates the
 * group and registers each signal. Callers then log a delete failure with no attributes, or a save
 * failure tagged with a caller-supplied reason string.
 */
package com.brarilio.driverapp.core.lazy

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register
import com.brarilio.driverapp.core.telemetry.TelemetryGroup

class ScheduleDashTelemetry : TelemetryGroup("ScheduleDashTelemetry") {

    /**
     * Declared before the signals because properties initialize in declaration order, and each
     * signal's groups set reads this field.
     */
    private val scheduleDashGroup: SignalGroup<EventSignal> = SignalGroup(
        name = "schedule-dash-analytics",
        description = "Analytic data for Schedule Dash."
    )

    private val deleteDashFailureEvent: EventSignal = EventSignal(
        name = "m_delete_dash_failure",
        description = "Tracks when delete dash failure",
        groups = setOf(scheduleDashGroup)
    ).also { it.register() }

    private val saveDashFailureEvent: EventSignal = EventSignal(
        name = "m_save_dash_failure",
        description = "Tracks when save dash failure",
        groups = setOf(scheduleDashGroup)
    ).also { it.register() }

    fun trackDeleteDashFailure() {
        deleteDashFailureEvent.logEvent()
    }

    fun trackSaveDashFailure(errorDetail: String) {
        saveDashFailureEvent.logEvent { mapOf("reason" to errorDetail) }
    }

}
