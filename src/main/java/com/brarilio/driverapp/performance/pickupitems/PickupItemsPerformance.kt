/*
 * Sets up timing traces for the pickup-items screen on top of BasePerformanceTracing. Construction
 * clears prior state, registers four PickupItemsTimer names as required single-use traces, and
 * marks the total-load name as the final trace point.
 */
package com.brarilio.driverapp.performance.pickupitems

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.android.performance.PerformanceTrace

class PickupItemsPerformance constructor(performance: PerformanceSdk) : BasePerformanceTracing(performance) {
    init {
        super.reset()
        setRequiredSingleUseTraces(createTimers())
        setFinalTracePoint(PickupItemsTimer.TOTAL_PICKUP_ITEMS_LOAD_TIME.value)
    }

    /**
     * Each trace is keyed by the same string it is created with, so lookups by timer value find
     * it.
     */
    private fun createTimers(): Map<String, PerformanceTrace> {
        return mapOf(
            PickupItemsTimer.SETUP_TAP_AND_PAY.value to createTrace(PickupItemsTimer.SETUP_TAP_AND_PAY.value),
            PickupItemsTimer.OBSERVE_DELIVERY_UPDATES.value to createTrace(PickupItemsTimer.OBSERVE_DELIVERY_UPDATES.value),
            PickupItemsTimer.OBSERVE_DELIVERY_STATE_UPDATES.value to createTrace(PickupItemsTimer.OBSERVE_DELIVERY_STATE_UPDATES.value),
            PickupItemsTimer.REFRESH_DELIVERY_STATE.value to createTrace(PickupItemsTimer.REFRESH_DELIVERY_STATE.value),
        )
    }
}
