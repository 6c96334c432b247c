/*
 * Times the Dash Now flow as one single-use trace under the key "dash_now". After startTrace, the
 * caller ends it with stopWithSuccess or stopWithError, which attach a result of "success" or
 * "failure" and the dasher id; the error path adds the error text. Ending goes through
 * DasherPerformanceTracing.stopTrace, which also disposes the dasher id subscription.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.driverapp.delivery.DasherStateManager

/**
 * Base performance trace for the Dash Now simple duration and success tracing.
 *
 *      - dasher_id
 *      - result (failure or success with either "failure" / "success")
 */
class DashNowTrace constructor(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager
) :
    DasherPerformanceTracing(performance, dasherStateManager) {

    companion object {
        private const val DASH_NOW_TRACE_KEY = "dash_now"
        private const val SUCCESS_RESULT = "success"
        private const val FAILURE_RESULT = "failure"
    }

    private val traceKey: String

    init {
        val tracingMap = createTraceMap()
        // The map has one entry, so first() is always DASH_NOW_TRACE_KEY.
        traceKey = tracingMap.keys.first()
        reset()
        setRequiredSingleUseTraces(tracingMap)
    }

    private fun createTraceMap(): Map<String, PerformanceTrace> =
        mapOf(DASH_NOW_TRACE_KEY to createTrace(DASH_NOW_TRACE_KEY))

    fun startTrace() {
        Logger.debug("DashNowTrace", "Custom trace [$traceKey] starting.")
        startTrace(traceKey)
    }

    /**
     * Stop the trace with error result and message.
     */
    fun stopWithError(error: String) {
        Logger.debug("DashNowTrace", "Custom trace [$traceKey] stopping.")
        // Example: stopWithError("timeout") sends result "failure", error "timeout" and dasher_id,
        // which is empty if no dasher state has arrived yet.
        stopTrace(
            traceKey,
            mapOf(
                "result" to FAILURE_RESULT,
                "error" to error,
                "dasher_id" to dasherId
            )
        )
    }

    /**
     * Stop the trace with success result.
     */
    fun stopWithSuccess() {
        Logger.debug("DashNowTrace", "Custom trace [$traceKey] stopping.")
        stopTrace(
            traceKey,
            mapOf(
                "result" to SUCCESS_RESULT,
                "dasher_id" to dasherId
            )
        )
    }
}
