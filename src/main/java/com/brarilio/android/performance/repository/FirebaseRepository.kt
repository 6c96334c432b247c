/*
 * Maps each PerformanceTrace to a Firebase trace stored under its traceId, which is created and
 * started in start and stopped and forgotten in stop.
 */
package com.brarilio.android.performance.repository

import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.android.performance.api.TraceRepository
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class FirebaseRepository(private val firebase: FirebasePerformance) : TraceRepository {
    
    private val traces: MutableMap<String, Trace> = mutableMapOf()

    /**
     * Attributes present at start are copied before start(); a second start with the same traceId
     * replaces the stored handle.
     */
    override fun start(trace: PerformanceTrace) =
        firebase.newTrace(trace.key).also { fbTrace ->
            traces[trace.traceId] = fbTrace
            trace.attributes.forEach { (key, value) ->
                fbTrace.putAttribute(key, value)
            }
        }.start()

    /**
     * Attributes are copied again so ones added after start reach Firebase; an unknown traceId
     * skips stop, and the remove does nothing.
     */
    override fun stop(trace: PerformanceTrace) {
        traces[trace.traceId].also { fbTrace ->
            trace.attributes.forEach { (key, value) ->
                fbTrace?.putAttribute(key, value)
            }
        }?.stop().also {
            traces.remove(trace.traceId)
        }
    }
}
