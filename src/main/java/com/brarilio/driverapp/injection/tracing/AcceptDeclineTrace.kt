/*
 * Collects accept/decline screen timings on BasePerformanceTracing: three timer traces are
 * registered as required single-use traces, the total load time key is set as the final trace
 * point, and three record methods add one-time traces by key. restartTrace resets the base state
 * and registers a fresh set of timer traces.
 */
package com.brarilio.driverapp.injection.tracing

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk

/**
 * Base performance trace that allows for timer traces to be restarted and reset
 */
class AcceptDeclineTrace(performance: PerformanceSdk) : BasePerformanceTracing(performance) {

    init {
        reset()
        setRequiredSingleUseTraces(createTimerTraces())
        setFinalTracePoint(AcceptDeclineTraceKey.TOTAL_ACCEPT_DECLINE_LOAD_TIME.value)
    }

    /**
     * Builds new trace objects on each call, so restartTrace does not reuse the ones created in
     * init.
     */
    private fun createTimerTraces() = mapOf(
        AcceptDeclineTraceKey.UPDATE_TIMER_TIME.value to createTrace(AcceptDeclineTraceKey.UPDATE_TIMER_TIME.value),
        AcceptDeclineTraceKey.COMPUTE_MAP_ROUTES_TIME.value to createTrace(AcceptDeclineTraceKey.COMPUTE_MAP_ROUTES_TIME.value),
        AcceptDeclineTraceKey.UPDATE_MAP_DIRECTIONS_TIME.value to createTrace(AcceptDeclineTraceKey.UPDATE_MAP_DIRECTIONS_TIME.value)
    )

    fun recordObserveDeliveryCompletedTime() = addOneTimeTrace(
        AcceptDeclineTraceKey.OBSERVE_DELIVERY_COMPLETED_EVENTS_TIME.value
    )

    fun recordInitLocationTime() = addOneTimeTrace(AcceptDeclineTraceKey.INIT_LOCATION_TIME.value)

    fun recordRefreshDeliveriesTime() = addOneTimeTrace(
        AcceptDeclineTraceKey.REFRESH_DELIVERIES_TIME.value
    )

    /**
     * Unlike init, this does not call setFinalTracePoint again.
     */
    fun restartTrace() {
        reset()
        setRequiredSingleUseTraces(createTimerTraces())
    }
}
