/*
 * Fans each start or stop out to every configured repository in map iteration order, logging one
 * debug line per backend. Calls made off the main thread are dropped with only the verbose warning
 * from PerformanceUtil, so a start and its matching stop must both come from the main thread to
 * reach any backend.
 */
package com.brarilio.android.performance.manager

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.BackendType
import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.android.performance.PerformanceUtil
import com.brarilio.android.performance.api.TraceRepository

class TraceDispatcher(
    private val repositories: Map<BackendType, TraceRepository>
) {
    init {
        Logger.debug("PerformanceSDK", "Performance Manager Initialized.")
    }

    fun startTrace(trace: PerformanceTrace) {
        if (PerformanceUtil.isOnMainThread("StartTrace")) {
            repositories.forEach { (key, value) ->
                Logger.debug("PerformanceSDK","Starting trace ${trace.key} with ${key.type}")
                value.start(trace)
            }
        }
    }

    fun stopTrace(trace: PerformanceTrace) {
        if (PerformanceUtil.isOnMainThread("StopTrace")) {
            repositories.forEach { (key, value) ->
                Logger.debug("PerformanceSDK","Stopping trace ${trace.key} with ${key.type}")
                value.stop(trace)
            }
        }
    }
}
