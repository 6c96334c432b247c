/*
 * Times one order confirmation as a single trace named order_confirm, built on
 * DasherPerformanceTracing. Construction registers that trace as a required single-use trace.
 * beginTrace starts it, and one of the four report methods stops it. The stop tags the trace with
 * success or failure, whether it was an accept or a decline, the error text on failure, and the
 * inherited dasherId. Every start and stop is also logged as a warning under TAG.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.driverapp.delivery.DasherStateManager
import javax.inject.Inject

class AcceptDeclineOrderTrace
@Inject constructor(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager
) : DasherPerformanceTracing(
    performance = performance,
    dasherStateManager = dasherStateManager
) {

    // Taken from the metric map, so the name that is started and stopped is always the registered
    // key.
    private val traceName: String

    init {
        val traceMetricMap = createMetricMap()
        // mapOf keeps insertion order and this map has one entry, so first() yields order_confirm.
        traceName = traceMetricMap.keys.first()
        reset()
        setRequiredSingleUseTraces(traceMetricMap)
    }

    private fun createMetricMap(): Map<String, PerformanceTrace> {
        return mapOf(
            "order_confirm" to createTrace(
                "order_confirm"
            )
        )
    }

    // Call this before any report method; every report stops this same trace name.
    fun beginTrace() {
        Logger.warn(TAG, "Custom trace [$traceName] starting.")
        startTrace(traceName)
    }

    fun reportAcceptSuccess() {
        Logger.warn(TAG, "Custom trace [$traceName] stopping.")
        stopTrace(
            traceName,
            mapOf(
                "result" to "success",
                "confirmation_type" to "accept",
                "dasher_id" to dasherId
            )
        )
    }

    fun reportAcceptFailure(error: String) {
        Logger.warn(TAG, "Custom trace [$traceName] stopping.")
        stopTrace(
            traceName,
            mapOf(
                "result" to "failure",
                "confirmation_type" to "accept",
                "error" to error,
                "dasher_id" to dasherId
            )
        )
    }

    fun reportDeclineSuccess() {
        Logger.warn(TAG, "Custom trace [$traceName] stopping.")
        stopTrace(
            traceName,
            mapOf(
                "result" to "success",
                "confirmation_type" to "decline",
                "dasher_id" to dasherId
            )
        )
    }

    fun reportDeclineFailure(error: String) {
        Logger.warn(TAG, "Custom trace [$traceName] stopping.")
        stopTrace(
            traceName,
            mapOf(
                "result" to "failure",
                "confirmation_type" to "decline",
                "error" to error,
                "dasher_id" to dasherId
            )
        )
    }

    companion object {
        private const val TAG: String = "AcceptDeclineOrderTrace"
    }
}
