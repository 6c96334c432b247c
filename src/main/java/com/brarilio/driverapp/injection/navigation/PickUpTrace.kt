/*
 * Times a pickup confirmation as a single trace named confirm_pickup, built on
 * DasherPerformanceTracing. The init block takes the name from the one-entry map and registers it
 * as a required single-use trace. beginTrace starts it, and reportSuccess or reportFailure stops
 * it with the result, the inherited dasherId and, for failures, the error text. Unlike the order
 * traces, no confirmation_type attribute is sent.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.driverapp.delivery.DasherStateManager
import javax.inject.Inject

class PickUpTrace
@Inject constructor(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager
) : DasherPerformanceTracing(
    performance = performance,
    dasherStateManager = dasherStateManager
) {

    private val traceName: String

    init {
        val traceMetricMap = createMetricMap()
        traceName = traceMetricMap.keys.first()
        reset()
        setRequiredSingleUseTraces(traceMetricMap)
    }

    private fun createMetricMap(): Map<String, PerformanceTrace> {
        return mapOf(
            "confirm_pickup" to createTrace(
                "confirm_pickup"
            )
        )
    }

    // Start this before either report call; both reports stop the same traceName.
    fun beginTrace() {
        Logger.warn(TAG, "Custom trace [$traceName] starting.")
        startTrace(traceName)
    }

    fun reportFailure(error: String) {
        Logger.warn(TAG, "Custom trace [$traceName] stopping.")
        stopTrace(
            traceName,
            mapOf(
                "result" to "failure",
                "error" to error,
                "dasher_id" to dasherId
            )
        )
    }

    fun reportSuccess() {
        Logger.warn(TAG, "Custom trace [$traceName] stopping.")
        stopTrace(
            traceName,
            mapOf(
                "result" to "success",
                "dasher_id" to dasherId
            )
        )
    }

    companion object {
        private const val TAG: String = "PickUpTrace"
    }
}
