/*
 * Sets up load timing for the dropping-off screen on BasePerformanceTracing. Construction resets
 * the base state, registers eight required single-use traces built from DroppingOffMetric values,
 * and sets the total-time metric as the final trace point. traceInitLocation adds the
 * initial-location step when called, and resetTrace repeats the reset and re-registers the
 * required set before another load is measured.
 */
package com.brarilio.driverapp.performance.droppingoff

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import javax.inject.Inject

class DroppingOffTrace
@Inject constructor(
    performance: PerformanceSdk
) : BasePerformanceTracing(performance) {

    init {
        super.reset()
        super.setRequiredSingleUseTraces(createMetricMap())
        super.setFinalTracePoint(DroppingOffMetric.TOTAL_DROPPING_OFF_LOAD_TIME.value)
    }

    // Each call creates new PerformanceTrace objects. SET_INIT_LOCATION_TIME and the total are not
    // in the map because other methods of this class add them.
    private fun createMetricMap(): Map<String, PerformanceTrace> {
        return mapOf(
            DroppingOffMetric.OBSERVE_DASH_PAY_TIME.value to createTrace(DroppingOffMetric.OBSERVE_DASH_PAY_TIME.value),
            DroppingOffMetric.OBSERVE_DELIVERY_UPDATES_TIME.value to createTrace(DroppingOffMetric.OBSERVE_DELIVERY_UPDATES_TIME.value),
            DroppingOffMetric.OBSERVE_DELIVERY_STATE_UPDATES_TIME.value to createTrace(DroppingOffMetric.OBSERVE_DELIVERY_STATE_UPDATES_TIME.value),
            DroppingOffMetric.OBSERVE_CUSTOMER_UNAVAILABLE_TIME.value to createTrace(DroppingOffMetric.OBSERVE_CUSTOMER_UNAVAILABLE_TIME.value),
            DroppingOffMetric.REFRESH_LOCATION_TIME.value to createTrace(DroppingOffMetric.REFRESH_LOCATION_TIME.value),
            DroppingOffMetric.OBSERVE_LOCATION_UPDATES_TIME.value to createTrace(DroppingOffMetric.OBSERVE_LOCATION_UPDATES_TIME.value),
            DroppingOffMetric.REFRESH_DASH_STATE_TIME.value to createTrace(DroppingOffMetric.REFRESH_DASH_STATE_TIME.value),
            DroppingOffMetric.REFRESH_DELIVERY_STATE_TIME.value to createTrace(DroppingOffMetric.REFRESH_DELIVERY_STATE_TIME.value)
        )
    }

    fun traceInitLocation() {
        super.addOneTimeTrace(DroppingOffMetric.SET_INIT_LOCATION_TIME.value)
    }

    // Runs reset and re-registers the required map, but does not call setFinalTracePoint again.
    fun resetTrace() {
        super.reset()
        super.setRequiredSingleUseTraces(createMetricMap())
    }
}
