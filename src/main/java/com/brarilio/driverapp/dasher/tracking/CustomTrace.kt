package com.brarilio.driverapp.dasher.tracking

import com.brarilio.android.logging.Logger
import com.google.firebase.perf.FirebasePerformance

/**
 * Base class to support custom traces.
 *
 * Custom traces are disabled by default.
 *
 * @param traceName unique name of the custom trace.
 */
open class CustomTrace(private val traceName: String) {

    /**
     * Decided once at construction. If tracing is enabled only later, firebaseTrace stays null and
     * start and stop only update flags and logs.
     */
    private val firebaseTrace = if (CustomTraceSettings.enabled) FirebasePerformance.getInstance().newTrace(traceName) else null

    /**
     * Volatile so isActive can read the flags without taking the lock.
     */
    @Volatile
    private var started: Boolean = false

    @Volatile
    private var stopped: Boolean = false

    fun isActive() = started && !stopped

    /**
     * Start the trace if the tracing is enabled.
     */
    @Synchronized
    fun start() {
        if (!CustomTraceSettings.enabled) {
            return
        }

        // Misuse is logged, not refused: the trace is still started and flagged.
        if (started) {
            Logger.logError(IllegalStateException("CustomTrace [$traceName] has been already started."))
        } else if (stopped) {
            Logger.logError(IllegalStateException("CustomTrace [$traceName] has been already stopped and can't be restarted."))
        }

        firebaseTrace?.start()

        started = true
        Logger.debug("CustomTrace", "Custom trace [$traceName] started.")
    }

    /**
     * Stop the trace if the tracing is enabled.
     */
    @Synchronized
    fun stop() {
        if (!CustomTraceSettings.enabled) {
            return
        }
        // As in start, misuse is only logged and the stop still runs.
        if (!started) {
            Logger.logError(IllegalStateException("CustomTrace [$traceName] has not been started."))
        } else if (stopped) {
            Logger.logError(IllegalStateException("CustomTrace [$traceName] has been already stopped."))
        }

        firebaseTrace?.stop()

        stopped = true
        Logger.debug("CustomTrace", "Custom trace [$traceName] stopped.")
    }

    /**
     * Adds [key]-[value] attribute to the trace and stops the trace as a single API call.
     */
    @Synchronized
    protected fun addAttributeAndStop(key: String, value: String) {
        if (!CustomTraceSettings.enabled) {
            return
        }

        // The attribute is added only before the first stop; stop and the flag update happen in
        // every case.
        if (stopped) {
            Logger.logError(IllegalStateException("CustomTrace [$traceName] has been already stopped."))
        } else {
            firebaseTrace?.putAttribute(key, value)
            Logger.debug("CustomTrace", "Attribute [[$key] - [$value]] added and [$traceName] stopped.")
        }

        firebaseTrace?.stop()
        stopped = true
    }
}
