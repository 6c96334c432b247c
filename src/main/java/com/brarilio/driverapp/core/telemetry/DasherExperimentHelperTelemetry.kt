/*
 * Logs, as an error signal, that an experiment was filtered out by device model, tagging the
 * exception with the experiment's result.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.SimpleSignal
import com.brarilio.android.telemetry.types.register

class DasherExperimentHelperTelemetry : TelemetryGroup("DasherExperimentHelperTelemetry") {
    private val experimentFilteredEvent =
        SimpleSignal(
                name = "experiment-is-filtered-by-device",
                description = "Records whether an experiment was filtered out because of the device model"
            ).register()

    fun reportExperimentFiltered(exception: Exception, treatment: Boolean?) {
        // The when covers each Boolean? case: null becomes missing, true becomes treatment, false
        // becomes control.
        val experimentResult = when (treatment) {
            null -> "missing"
            true -> "treatment"
            false -> "control"
        }
        experimentFilteredEvent.logError(exception) {
            mapOf(
                "experiment_result" to experimentResult
            )
        }
    }
}
