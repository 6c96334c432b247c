/*
 * Registers timing for the check ID load. After a base reset, FETCH_DELIVERY_DASHER_EXPERIMENTS
 * becomes the single required single-use trace and TOTAL_CHECK_ID_LOAD_TIME the final trace point.
 * There is no resetTrace method, so this setup runs once per instance.
 */
package com.brarilio.driverapp.injection.reporting

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace
import javax.inject.Inject

class CheckIdTrace
@Inject constructor(
    performance: PerformanceSdk
) : BasePerformanceTracing(performance) {

    init {
        super.reset()
        super.setRequiredSingleUseTraces(createMetricMap())
        super.setFinalTracePoint(CheckIdMetric.TOTAL_CHECK_ID_LOAD_TIME.value)
    }

    private fun createMetricMap(): Map<String, PerformanceTrace> {
        return mapOf(
            CheckIdMetric.FETCH_DELIVERY_DASHER_EXPERIMENTS.value to createTrace(CheckIdMetric.FETCH_DELIVERY_DASHER_EXPERIMENTS.value)
        )
    }
}
