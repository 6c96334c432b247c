/*
 * Keeps a main-thread registry of named traces and forwards their start and stop to a
 * PerformanceSdk, while wrapping a batch of them in one enclosing final trace. Required single-use
 * traces are registered in both requiredSingleUseTraces and activeTraces. startTrace refills
 * activeTraces from the required set once it has drained, opens the final trace if a final point
 * is set, then starts the named trace. endTrace stops and removes the named trace and closes the
 * final trace once activeTraces is empty. Every public method returns silently off the main
 * thread, so the plain maps are only touched from one thread.
 */
package com.brarilio.android.performance

import com.brarilio.android.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class BasePerformanceTracing(private val performance: PerformanceSdk) {

    /**
     * Name for the enclosing trace; while null, startTrace opens no final trace.
     */
    private var finalTracePoint: String? = null
    @Volatile
    private var finalTrace: PerformanceTrace? = null
    private val activeTraces: MutableMap<String, PerformanceTrace> = mutableMapOf()
    private val requiredSingleUseTraces: MutableMap<String, PerformanceTrace> = mutableMapOf()

    private val finalTraceStarted = AtomicBoolean(false)
    private val traceCount = AtomicInteger(0)

    /**
     * Closes the final trace only when every active trace has ended and a final trace is running;
     * with keys A and B active, ending A leaves it open and ending B stops it.
     */
    private fun stopFinalTraceIfReady() {
        if (PerformanceUtil.isOnMainThread("CheckFinalTrace").not() || activeTraces.isNotEmpty() || finalTraceStarted.get().not()) {
            return
        }
        finalTrace?.let { performance.stopTrace(it) }
        finalTraceStarted.set(false)
        finalTrace = null
    }

    /**
     * Opens at most one final trace at a time, named by finalTracePoint, and does nothing until
     * setFinalTracePoint has been called.
     */
    private fun startFinalTrace() {
        if (PerformanceUtil.isOnMainThread("CheckFinalTraceCreated").not() || finalTrace != null || finalTraceStarted.get()) {
            return
        }

        finalTracePoint?.let { point ->
            val newTrace = createTrace(point)
            performance.startTrace(newTrace)
            finalTrace = newTrace
            finalTraceStarted.set(true)
        }
    }

    /**
     * Once activeTraces has drained, refills it with the same PerformanceTrace objects from the
     * required set, so their traceIds are reused in the next round; logs an error when both maps
     * are empty.
     */
    private fun replenishRequiredTraces() {
        if (PerformanceUtil.isOnMainThread("CheckRequiredTraces").not()) {
            return // Don't modify map outside of main thread.
        }

        if (activeTraces.isEmpty() && requiredSingleUseTraces.isNotEmpty()) {
            activeTraces.putAll(requiredSingleUseTraces)
        } else if (activeTraces.isEmpty()) {
            Logger.logError(IllegalStateException("No single use traces found to replenish"))
        }
    }

    protected fun createTrace(trace: String): PerformanceTrace {
        return PerformanceTrace(trace)
    }

    /**
     * Attributes are added before stopping so backends can read them at stop time; an unknown key
     * is only logged, but the final-trace check still runs.
     */
    fun endTrace(traceKey: String, attributes: Map<String, String> = emptyMap()) {
        if (PerformanceUtil.isOnMainThread("End").not()) {
            return // Don't modify map outside of main thread.
        }

        activeTraces[traceKey]?.let { trace ->
            attributes.forEach { (key, value) ->
                trace.putAttribute(key, value)
            }
            performance.stopTrace(trace)
            activeTraces.remove(traceKey)
        } ?: Logger.verbose("BasePerformanceTracing", "EndTrace: Trace $traceKey not found!")

        stopFinalTraceIfReady()
    }

    /**
     * Clears running state but keeps requiredSingleUseTraces and finalTracePoint, so the next
     * startTrace refills activeTraces and opens a new final trace; the old final trace reference
     * is dropped without a stopTrace call.
     */
    fun reset() {
        if (PerformanceUtil.isOnMainThread("Reset").not()) {
            return // Don't modify map outside of main thread.
        }

        finalTrace = null
        activeTraces.clear()
        traceCount.set(0)
        finalTraceStarted.set(false)
    }

    fun setFinalTracePoint(trace: String) {
        if (PerformanceUtil.isOnMainThread("SetFinalTracePoint").not()) {
            return // Don't modify variable outside of main thread.
        }
        finalTracePoint = trace
    }

    /**
     * Merges into both maps, so a key already present is overwritten with the new trace.
     */
    fun setRequiredSingleUseTraces(map: Map<String, PerformanceTrace>) {
        if (PerformanceUtil.isOnMainThread("SetRequiredSingleUseTraces").not()) {
            return // Don't modify map outside of main thread.
        }
        requiredSingleUseTraces.putAll(map)
        activeTraces.putAll(map)
    }

    /**
     * Refilling before the lookup lets a key from a finished round be found again, and the final
     * trace starts before the named one so it encloses it; keys not in activeTraces are only
     * logged.
     */
    fun startTrace(traceKey: String) {
        if (PerformanceUtil.isOnMainThread("Start").not()) {
            return // Don't modify map outside of main thread.
        }

        replenishRequiredTraces()
        startFinalTrace()

        activeTraces[traceKey]?.also {
            performance.startTrace(it)
        } ?: Logger.verbose("BasePerformanceTracing", "StartTrace: Trace $traceKey not found!")
    }

    /**
     * Registers a new trace under key in both maps, replacing any trace with that key; it begins
     * only when startTrace(key) is called.
     */
    fun addOneTimeTrace(key: String) {
        if (PerformanceUtil.isOnMainThread("UpdateOneTimeTraces").not()) {
            return // Don't modify map outside of main thread.
        }

        val trace = createTrace(key)
        requiredSingleUseTraces[key] = trace
        activeTraces[key] = trace
    }
}
