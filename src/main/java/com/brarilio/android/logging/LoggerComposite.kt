package com.brarilio.android.logging

import java.util.ArrayList

/**
 * Forwards each call to all registered delegates in registration order. It is not synchronized.
 */
class LoggerComposite : LoggerDelegate, Iterable<LoggerDelegate> {

    private val delegates = ArrayList<LoggerDelegate>()

    override fun iterator(): Iterator<LoggerDelegate> {
        return delegates.iterator()
    }

    /**
     * Sets or clears the User Id
     *
     * @param userId Unique user id or no user id (empty string)
     */
    override fun setUser(userId: String, userEmail: String) {
        // Only the delegates reach this call. Logger.setUser stores the values in LoggingState so
        // that later registrations receive them.
        delegates.forEach { it.setUser(userId, userEmail) }
    }

    /**
     * Logs an event
     *
     * @param eventName  Event name.
     * @param attributes Map of attributes to log with event.
     */
    override fun logEvent(eventName: String, attributes: () -> Map<String, String>) {
        // The same lambda goes to every delegate, so it may be invoked once per delegate.
        delegates.forEach { it.logEvent(eventName, attributes) }
    }

    /**
     * Logs data
     *
     * @param key  key of the data
     * @param data Map of data to be logged
     */
    override fun recordData(key: String, data: Map<String, String>) {
        delegates.forEach { it.recordData(key, data) }
    }

    /**
     * Records an event
     * @param eventName Event name.
     * @param flag flag
     * @param attributes Map of attributes to log with event.
     */
    override fun recordEvent(eventName: String, flag: Boolean, attributes: () -> Map<String, String>) {
        delegates.forEach { it.recordEvent(eventName, flag, attributes) }
    }

    /**
     * Records an occurrence of a thrown exception verbosely using given parameters.
     *
     * @param eventName  - name under which to log the event
     * @param error      - throwable error that occurred.
     * @param attributes - attributes map which may contain additional information about the
     * event.
     */
    override fun logEventWithError(eventName: String, error: Throwable, attributes: () -> Map<String, String>) {
        delegates.forEach { it.logEventWithError(eventName, error, attributes) }
    }

    /**
     * Records an exception.
     *
     * @param throwable the exception description for crash reporting.
     */
    override fun logException(throwable: Throwable) {
        delegates.forEach { it.logException(throwable) }
    }

    /**
     * Records a warning with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message warning message
     */
    override fun logWarning(tag: String, message: String) {
        delegates.forEach { it.logWarning(tag, message) }
    }

    /**
     * Records an error with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message error message
     */
    override fun logError(tag: String, message: String) {
        delegates.forEach { it.logError(tag, message) }
    }

    /**
     * Logs info with an associated specified tag on every delegate.
     *
     * @param message message to log
     */
    override fun logInfo(tag: String, message: String) {
        delegates.forEach { it.logInfo(tag, message) }
    }

    /**
     * Logs a debug message with an associated specified tag on every delegate.
     *
     * @param message message to log
     */
    override fun logDebug(tag: String, message: String) {
        delegates.forEach { it.logDebug(tag, message) }
    }

    /**
     * Logs a verbose message with an associated specified tag on every delegate.
     *
     * @param message message to log
     */
    override fun logVerbose(tag: String, message: String) {
        delegates.forEach { it.logVerbose(tag, message) }
    }

    /**
     * Registers a logger delegate. If the logger is already registered then this is a no-op,
     * otherwise the current user is set on it before it is added.
     *
     * @param logger A logger delegate
     */
    public fun addLoggerDelegate(logger: LoggerDelegate): Boolean {
        // logger is non-null, so this block always runs.
        logger?.let {
            if (delegates.contains(it)) {
                return false
            }
            // The user from Logger's state is set before the delegate is added. A delegate
            // registered late still sees an earlier setUser.
            it.setUser(Logger.getState().userId, Logger.getState().userEmail)
            delegates.add(it)
        }
        // Reached only when the delegate was newly added.
        return true
    }

    /**
     * Records an occurrence of a thrown exception and a given error message.
     *
     * @param throwable the exception description for crash reporting.
     */
    override fun logThrowable(throwable: Throwable) {
        delegates.forEach { it.logThrowable(throwable) }
    }


}
