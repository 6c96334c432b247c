/*
 * Holds one application-wide performance trace in a lazily created shared tracer. getInstance
 * builds it under a lock from performanceProvider's SDK. startApplicationTrace begins the trace,
 * and stopApplicationTrace ends it with attributes, then clears the shared instance so the next
 * getInstance builds a fresh tracer.
 */
package com.brarilio.driverapp.sync

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import java.util.concurrent.atomic.AtomicReference

class ApplicationTracer(performance: PerformanceSdk) : BasePerformanceTracing(
    performance = performance
) {

    init {
        reset()
        setRequiredSingleUseTraces(mapOf(
            TraceType.APPLICATION_TRACE.value to createTrace(TraceType.APPLICATION_TRACE.value)
        ))
    }

    fun startApplicationTrace() {
        startTrace(TraceType.APPLICATION_TRACE.value)
    }

    fun stopApplicationTrace(attributes: Map<String, String>) {
        endTrace(TraceType.APPLICATION_TRACE.value, attributes)
        instance.set(null)
    }

    companion object {
        private val instance = AtomicReference<ApplicationTracer>()
        /**
         * Read only when a new tracer is created, so replacing it affects only later instances.
         */
        val performanceProvider = AtomicReference(PerformanceSdk())

        @JvmStatic
        fun getInstance(): ApplicationTracer {
            return synchronized(this) {
                instance.get() ?: ApplicationTracer(performanceProvider.get()).also { instance.set(it) }
            }
        }
    }
}
