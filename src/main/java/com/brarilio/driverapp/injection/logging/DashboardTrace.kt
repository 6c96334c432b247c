/*
 * Sets up dashboard load timing on top of BasePerformanceTracing. Construction resets the base
 * state, registers four required single-use traces keyed by DashboardMetric values, and names the
 * total-time metric as the final trace point. The vehicle prefetch step is added separately as a
 * one-time trace, and resetTrace rebuilds the required set for another load.
 */
package com.brarilio.driverapp.injection.logging

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import javax.inject.Inject

class DashboardTrace
@Inject constructor(
    performance: PerformanceSdk
) : BasePerformanceTracing(performance) {

    init {
        super.reset()
        super.setRequiredSingleUseTraces(createMetricMap())
        super.setFinalTracePoint(DashboardMetric.TOTAL_DASHBOARD_LOAD_TIME.value)
    }

    // Builds new PerformanceTrace objects on each call, one per key. The prefetch and total
    // metrics are left out because tracePrefetchVehicles and setFinalTracePoint handle them.
    private fun createMetricMap(): Map<String, PerformanceTrace> {
        return mapOf(
            DashboardMetric.FETCH_UPDATE_VEHICLES_LOAD_TIME.value to createTrace(
                DashboardMetric.FETCH_UPDATE_VEHICLES_LOAD_TIME.value
            ),
            DashboardMetric.FETCH_UPDATE_DASH_LOAD_TIME.value to createTrace(
                DashboardMetric.FETCH_UPDATE_DASH_LOAD_TIME.value
            ),
            DashboardMetric.CONFIGURE_OBSERVERS_LOAD_TIME.value to createTrace(
                DashboardMetric.CONFIGURE_OBSERVERS_LOAD_TIME.value
            ),
            DashboardMetric.START_POLLING_LOAD_TIME.value to createTrace(
                DashboardMetric.START_POLLING_LOAD_TIME.value
            )
        )
    }

    fun tracePrefetchVehicles() {
        super.addOneTimeTrace(DashboardMetric.PREFETCH_VEHICLES_LOAD_TIME.value)
    }

    // Repeats the reset and registration steps from init but does not call setFinalTracePoint
    // again.
    fun resetTrace() {
        super.reset()
        super.setRequiredSingleUseTraces(createMetricMap())
    }
}
