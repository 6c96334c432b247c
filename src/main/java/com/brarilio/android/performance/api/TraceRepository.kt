/*
 * Contract each backend implements to start and later stop one PerformanceTrace.
 */
package com.brarilio.android.performance.api

import com.brarilio.android.performance.PerformanceTrace

interface TraceRepository {
    fun start(trace: PerformanceTrace)
    fun stop(trace: PerformanceTrace)
}
