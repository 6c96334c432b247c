/*
 * Times a drop-off as the single-use "drop_off" trace and records whether it was contactless. The
 * contactless flag is cleared by startTrace and may be set with setContactless while the trace
 * runs; stopWithError and stopWithSuccess read it at stop time to pick one of four private
 * helpers, which differ only in the result, error and contactless attributes. Every helper also
 * sends the current dasherId and, through the base class, ends the trace and disposes the dasher
 * id subscription.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.driverapp.delivery.DasherStateManager

/**
 * Base performance trace for the drop off simple duration and success tracing.
 *  - drop off time
 *    - dasher id
 *    - result (failure or success with either "failure" / "success")
 *    - error (error message)
 *    - contactless (true / false)
 */

class DropOffTrace(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager
) : DasherPerformanceTracing(performance, dasherStateManager) {

    companion object {
        private const val DROP_OFF_TRACE_KEY = "drop_off"
        private const val CONTACTLESS = "contactless"
        private const val SUCCESS_RESULT = "success"
        private const val FAILURE_RESULT = "failure"
        private const val TRUE = "true"
        private const val FALSE = "false"
    }

    private val traceKey: String
    /**
     * Only read at stop time; because startTrace sets it to false, setContactless must be called
     * after startTrace for the value to count.
     */
    private var contactless = false

    init {
        val tracingMap = createTraceMap()
        traceKey = tracingMap.keys.first()
        reset()
        setRequiredSingleUseTraces(tracingMap)
    }

    private fun createTraceMap(): Map<String, PerformanceTrace> =
        mapOf(DROP_OFF_TRACE_KEY to createTrace(DROP_OFF_TRACE_KEY))

    /**
     * Failure variant tagged contactless "true"; it and the three other helpers all end the same
     * trace key.
     */
    private fun stopWithContactlessFailure(error: String) {
        Logger.debug("DropOffTrace", "Custom trace [$traceKey] stopping.")
        stopTrace(
            traceKey,
            mapOf(
                "result" to FAILURE_RESULT,
                "error" to error,
                CONTACTLESS to TRUE,
                "dasher_id" to dasherId
            )
        )
    }

    private fun stopWithContactlessSuccess() {
        Logger.debug("DropOffTrace", "Custom trace [$traceKey] stopping.")
        stopTrace(
            traceKey,
            mapOf(
                "result" to SUCCESS_RESULT,
                CONTACTLESS to TRUE,
                "dasher_id" to dasherId
            )
        )
    }

    private fun stopWithNonContactlessFailure(error: String) {
        Logger.debug("DropOffTrace", "Custom trace [$traceKey] stopping.")
        stopTrace(
            traceKey,
            mapOf(
                "result" to FAILURE_RESULT,
                "error" to error,
                CONTACTLESS to FALSE,
                "dasher_id" to dasherId
            )
        )
    }

    private fun stopWithNonContactlessSuccess() {
        Logger.debug("DropOffTrace", "Custom trace [$traceKey] stopping.")
        stopTrace(
            traceKey,
            mapOf(
                "result" to SUCCESS_RESULT,
                CONTACTLESS to FALSE,
                "dasher_id" to dasherId
            )
        )
    }

    /**
     * Can be called at any point before the stop; the last value set wins.
     */
    fun setContactless(contactless: Boolean) {
        this.contactless = contactless
    }

    fun startTrace() {
        // Reset contactless to false on each start.
        contactless = false
        Logger.debug("DropOffTrace", "Custom trace [$traceKey] starting.")
        startTrace(traceKey)
    }

    /**
     * Stop the trace with error result and message.
     */
    fun stopWithError(error: String) {
        // Example: startTrace(), setContactless(true), stopWithError("timeout") sends result
        // "failure", error "timeout", contactless "true" and the dasher id.
        if (contactless) {
            stopWithContactlessFailure(error)
        } else {
            stopWithNonContactlessFailure(error)
        }
    }

    /**
     * Stop the trace with success result.
     */
    fun stopWithSuccess() {
        // Without a setContactless(true) call after startTrace, this path sends contactless
        // "false".
        if (contactless) {
            stopWithContactlessSuccess()
        } else {
            stopWithNonContactlessSuccess()
        }
    }
}
