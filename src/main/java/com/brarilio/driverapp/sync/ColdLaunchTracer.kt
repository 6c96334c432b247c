/*
 * Times a cold launch as a single performance trace, ended by whichever screen flow reports first.
 * getInstance lazily creates the shared tracer. startColdLaunchTrace begins the trace and sets
 * started, and each end...Flow call stops it tagged with its flow name. Stopping clears the shared
 * instance, so later end calls through getInstance reach a new tracer whose started flag is false
 * and do nothing.
 */
package com.brarilio.driverapp.sync

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ColdLaunchTracer private constructor(performance: PerformanceSdk) : BasePerformanceTracing(
    performance = performance
) {
    private val started = AtomicBoolean(false)

    init {
        reset()
        setRequiredSingleUseTraces(mapOf(
            TraceType.COLD_LAUNCH_TRACE.value to createTrace(TraceType.COLD_LAUNCH_TRACE.value)
        ))
    }

    fun startColdLaunchTrace() {
        startTrace(TraceType.COLD_LAUNCH_TRACE.value)
        started.set(true)
    }

    private fun stopTrace(attribute: Map<String, String>) {
        // Ending is skipped if startColdLaunchTrace was never called on this tracer.
        if (started.get()) {
            endTrace(TraceType.COLD_LAUNCH_TRACE.value, attribute)
            instance.set(null)
        }
    }

    fun endDeliveryIssuesFlow() {
        stopTrace(mapOf("flow" to "delivery_issues"))
    }

    fun endSignInScreenFlow() {
        stopTrace(mapOf("flow" to "sign_in_screen"))
    }

    fun endLauncherScreenFlow() {
        stopTrace(mapOf("flow" to "launcher_screen"))
    }

    fun endOnADashScreenFlow() {
        stopTrace(mapOf("flow" to "on_a_dash_screen"))
    }

    fun endMainScreenFlow() {
        stopTrace(mapOf("flow" to "main_screen"))
    }

    fun endOnboardingFlow() {
        stopTrace(mapOf("flow" to "onboarding"))
    }

    companion object {
        private val instance = AtomicReference<ColdLaunchTracer>()
        val performanceProvider = AtomicReference(PerformanceSdk())

        @JvmStatic
        fun getInstance(): ColdLaunchTracer {
            if (instance.get() == null) {
                instance.set(ColdLaunchTracer(performanceProvider.get()))
            }

            return instance.get()
        }
    }
}
