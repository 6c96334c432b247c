/*
 * Times the D2R step as one single-use trace under the key "d2r". After startTrace, the caller
 * ends it with stopWithSuccess or stopWithError; both attach the result, the dasher id and the map
 * type, and the error path adds the error text. Ending goes through
 * DasherPerformanceTracing.stopTrace, which also disposes the dasher id subscription.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.driverapp.delivery.DasherStateManager

/**
 * Base performance trace for the D2R simple duration and success tracing.
 *    - dasher id
 *    - map type (uses NavigationAppMapper)
 *    - result (failure or success with either "failure" / "success")
 */
class D2RPerformanceTracing constructor(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager,
    private val baseLineTracingMapper: NavigationAppMapper
) :
    DasherPerformanceTracing(performance, dasherStateManager) {

    companion object {
        private const val D2R_TRACE_KEY = "d2r"
        private const val SUCCESS_RESULT = "success"
        private const val FAILURE_RESULT = "failure"
    }

    private val traceKey: String

    init {
        val tracingMap = createTraceMap()
        // One-entry map, so first() is always D2R_TRACE_KEY.
        traceKey = tracingMap.keys.first()
        reset()
        setRequiredSingleUseTraces(tracingMap)
    }

    private fun createTraceMap(): Map<String, PerformanceTrace> =
        mapOf(D2R_TRACE_KEY to createTrace(D2R_TRACE_KEY))

    fun startTrace() {
        Logger.debug("D2RPerformanceTracing", "Custom trace [$traceKey] starting.")
        startTrace(traceKey)
    }

    /**
     * Stop the trace with error result and message.
     */
    fun stopWithError(error: String) {
        Logger.debug("D2RPerformanceTracing", "Custom trace [$traceKey] stopping.")
        // map_type is looked up when the trace stops, not when it starts, so a provider change
        // during the trace is reported as the new provider; for example MP_GOOGLE_MAPS yields
        // "GOOGLE" and MP_GOOGLE_NAVIGATION yields "IN_APP".
        stopTrace(
            traceKey,
            mapOf(
                "result" to FAILURE_RESULT,
                "map_type" to baseLineTracingMapper.getMapType(),
                "error" to error,
                "dasher_id" to dasherId
            )
        )
    }

    /**
     * Stop the trace with success result.
     */
    fun stopWithSuccess() {
        Logger.debug("D2RPerformanceTracing", "Custom trace [$traceKey] stopping.")
        // dasherId may still be empty here if the dasher state never emitted a value before the
        // stop.
        stopTrace(
            traceKey,
            mapOf(
                "result" to SUCCESS_RESULT,
                "map_type" to baseLineTracingMapper.getMapType(),
                "dasher_id" to dasherId
            )
        )
    }
}
