/*
 * Sets up timing traces for the go-to-store screen on top of BasePerformanceTracing. Construction
 * clears prior state, registers five of the GoToStoreTimer names as required single-use traces
 * keyed by those names, and marks the total-load name as the final trace point.
 */
package com.brarilio.driverapp.performance.gotostore

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace

class GoToStorePerformance constructor(performance: PerformanceSdk) : BasePerformanceTracing(performance) {
    init {
        super.reset()
        setRequiredSingleUseTraces(createTimers())
        setFinalTracePoint(GoToStoreTimer.TOTAL_GO_TO_STORE_LOAD_TIME.value)
    }

    private fun createTimers(): Map<String, PerformanceTrace> {
        return mapOf(
            GoToStoreTimer.SET_INIT_LOCATION_TIME.value to createTrace(GoToStoreTimer.SET_INIT_LOCATION_TIME.value),
            GoToStoreTimer.CURRENT_TASK.value to createTrace(GoToStoreTimer.CURRENT_TASK.value),
            GoToStoreTimer.RECENT_DASH_UPDATES.value to createTrace(GoToStoreTimer.RECENT_DASH_UPDATES.value),
            GoToStoreTimer.LOCATION_CHANGED.value to createTrace(GoToStoreTimer.LOCATION_CHANGED.value),
            GoToStoreTimer.FETCH_CURRENT_DELIVERY_PAY.value to createTrace(GoToStoreTimer.FETCH_CURRENT_DELIVERY_PAY.value)
        )
    }

    fun startInitLocationTimer() {
        addOneTimeTrace(GoToStoreTimer.SET_INIT_LOCATION_TIME.value)
    }

    /**
     * Registers a fresh set of the same five traces, but does not call setFinalTracePoint again.
     */
    fun restartTracking() {
        super.reset()

        setRequiredSingleUseTraces(createTimers())
    }
}
