/*
 * Times an in-app navigation launch from the pick-up or drop-off screen as the single-use
 * "in_app_nav_launch" trace. The caller must call setScreenType first: startTrace only starts the
 * trace for PICK_UP or DROP_OFF and otherwise just logs an error. The stop methods choose a helper
 * by the same screen type to tag reason "pickup" or "dropoff", and each helper clears screenType
 * to null after ending the trace, so a new cycle needs setScreenType again.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.driverapp.delivery.DasherStateManager

/**
 * Base performance trace for the in-app navigation launch at pick up and drop off.
 *  - in-app nav launch
 *   - dasher id
 *   - result (failure or success with either "failure" / "success")
 *   - reason (pickup / dropoff)
 */

class InAppNavPickUpDropOffTrace constructor(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager
) :
    DasherPerformanceTracing(performance, dasherStateManager) {

    companion object {
        private const val PICKUP_DROPOFF_TRACE_KEY = "in_app_nav_launch"
        private const val SUCCESS_RESULT = "success"
        private const val FAILURE_RESULT = "failure"
    }

    private val traceKey: String
    /**
     * Null until setScreenType is called; both null and UNKNOWN are rejected by start and stop
     * alike.
     */
    private var screenType: ScreenType? = null

    enum class ScreenType {
        UNKNOWN,
        PICK_UP,
        DROP_OFF
    }

    init {
        val tracingMap = createTraceMap()
        traceKey = tracingMap.keys.first()
        reset()
        setRequiredSingleUseTraces(tracingMap)
    }

    private fun createTraceMap(): Map<String, PerformanceTrace> =
        mapOf(PICKUP_DROPOFF_TRACE_KEY to createTrace(PICKUP_DROPOFF_TRACE_KEY))

    private fun stopDropOffFailure(error: String) {
        Logger.debug(
            "InAppNavPickUpDropOffTrace",
            "Custom trace [$traceKey] stopping."
        )
        stopTrace(
            traceKey,
            mapOf(
                "result" to FAILURE_RESULT,
                "reason" to "dropoff",
                "error" to error,
                "dasher_id" to dasherId
            )
        )
        // Clearing here means a second stop after this one only logs an invalid screen type error
        // instead of ending the trace again.
        screenType = null
    }

    private fun stopDropOffSuccess() {
        Logger.debug(
            "InAppNavPickUpDropOffTrace",
            "Custom trace [$traceKey] stopping."
        )
        stopTrace(
            traceKey,
            mapOf(
                "result" to SUCCESS_RESULT,
                "reason" to "dropoff",
                "dasher_id" to dasherId
            )
        )
        screenType = null
    }

    private fun stopPickUpFailure(error: String) {
        Logger.debug(
            "InAppNavPickUpDropOffTrace",
            "Custom trace [$traceKey] stopping."
        )
        stopTrace(
            traceKey,
            mapOf(
                "result" to FAILURE_RESULT,
                "reason" to "pickup",
                "error" to error,
                "dasher_id" to dasherId
            )
        )
        screenType = null
    }

    private fun stopPickUpSuccess() {
        Logger.debug(
            "InAppNavPickUpDropOffTrace",
            "Custom trace [$traceKey] stopping."
        )
        stopTrace(
            traceKey,
            mapOf(
                "result" to SUCCESS_RESULT,
                "reason" to "pickup",
                "dasher_id" to dasherId
            )
        )
        screenType = null
    }

    /**
     * The value is kept through startTrace and only cleared by a stop helper.
     */
    fun setScreenType(screenType: ScreenType) {
        this.screenType = screenType
    }

    fun startTrace() {
        // startTrace does not clear the screen type, so the matching stop can still pick the right
        // reason.
        when (screenType) {
            ScreenType.PICK_UP, ScreenType.DROP_OFF -> {
                Logger.debug(
                    "InAppNavPickUpDropOffTrace",
                    "Custom trace [$traceKey] starting."
                )
                startTrace(traceKey)
            }
            else -> {
                // Reached for both UNKNOWN and null.
                Logger.error(
                    "InAppNavPickUpDropOffTrace",
                    "invalid screen type $screenType to start performance tracing"
                )
            }
        }
    }

    /**
     * Stop the trace with error result and message.
     */
    fun stopWithError(error: String) {
        // Example: setScreenType(PICK_UP), startTrace(), stopWithError("no route") sends result
        // "failure", reason "pickup", error "no route" and the dasher id, then screenType becomes
        // null.
        when (screenType) {
            ScreenType.PICK_UP -> {
                stopPickUpFailure(error)
            }
            ScreenType.DROP_OFF -> {
                stopDropOffFailure(error)
            }
            else -> {
                Logger.error("InAppNavPickUpDropOffTrace", "invalid screen type $screenType")
            }
        }
    }

    /**
     * Stop the trace with success result.
     */
    fun stopWithSuccess() {
        // With screenType null, either never set or already cleared by an earlier stop, nothing is
        // ended and only an error is logged.
        when (screenType) {
            ScreenType.PICK_UP -> {
                stopPickUpSuccess()
            }
            ScreenType.DROP_OFF -> {
                stopDropOffSuccess()
            }
            else -> {
                Logger.error("InAppNavPickUpDropOffTrace", "invalid screen type $screenType")
            }
        }
    }
}
