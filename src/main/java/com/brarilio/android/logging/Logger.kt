package com.brarilio.android.logging

import java.util.Locale

/**
 * Process-wide entry point. All calls go through one LoggingState and its composites.
 */
object Logger {

    private var state = LoggingState()

    /**
     * Only logException reads this flag, through isDebug.
     */
    private var debugEnabled = false

    /**
     * Logs data
     *
     * @param key  key of the data
     * @param data Map of data to be logged
     */
    @JvmStatic
    fun recordData(key: String, data: Map<String, String>) {
        state.loggerComposite.recordData(key, data)
    }

    @JvmStatic
    val breadcrumbs: BreadcrumbDelegate
        get() = state.breadcrumbs

    /**
     * Logs an event
     *
     * @param eventName  Event name.
     * @param attributes Map of attributes to log with event.
     */
    @JvmStatic
    fun logEvent(eventName: String, attributes: () -> Map<String, String>) {
        state.loggerComposite.logEvent(eventName, attributes)
    }

    /**
     * Records an occurrence of a thrown exception within an event.
     *
     * @param eventName  - name under which to log the event
     * @param error      - throwable error that occurred.
     * @param attributes - attributes map which may contain additional information about the
     * event.
     */
    fun logEventWithError(eventName: String, error: Throwable, attributes: () -> Map<String, String>) {
        state.loggerComposite.logEventWithError(eventName, error, attributes)
    }

    /**
     * Records an event.
     *
     * @param eventName  identifier tag for this event
     * @param isSuccess  whether the event succeeded, passed on to the delegates
     * @param attributes attributes map which may contain additional information about the
     * event.
     */
    @JvmStatic
    fun recordEvent(eventName: String, isSuccess: Boolean, attributes: () -> Map<String, String>) {
        state.loggerComposite.recordEvent(eventName, isSuccess, attributes)
    }

    /**
     * Records a warning with an associated unique tag. Tag to filter must be in the logging state.
     *
     * @param tag     identifier tag for this warning
     * @param message warning message
     */
    @JvmStatic
    fun warn(tag: String, message: String, vararg formatArgs: Any?) {
        // Only warn is filtered, and only tags added through addTags pass. Every other level is
        // always forwarded.
        if (isLoggable(tag)) {
            // Formatting runs only when arguments are given, so a message with a literal % and no
            // arguments passes unchanged. Locale.US keeps number formatting independent of the
            // device locale.
            val msg = if (formatArgs.isNotEmpty()) String.format(Locale.US, message, *formatArgs) else message
            state.loggerComposite.logWarning(
                tag = tag,
                message = msg

            )
        }
    }

    /**
     * Records an error with an associated specified tag.
     *
     * @param tag     identifier tag for this error
     * @param message error message
     */
    @JvmStatic
    fun error(tag: String, message: String, vararg formatArgs: Any?) {
        val msg = if (formatArgs.isNotEmpty()) String.format(Locale.US, message, *formatArgs) else message
        state.loggerComposite.logError(
            tag = tag,
            message = msg

        )
    }

    /**
     * Sets or clears the User Id
     *
     * @param userId Unique user id or no user id (empty string)
     */
    @JvmStatic
    fun setUser(userId: String, userEmail: String) {
        this.state.userId = userId
        this.state.userEmail = userEmail
        state.loggerComposite.setUser(userId, userEmail)
    }

    /**
     * Records a verbose log with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message verbose message
     */
    @JvmStatic
    fun verbose(tag: String, message: String, vararg formatArgs: Any?) {
        val msg = if (formatArgs.isNotEmpty()) String.format(Locale.US, message, *formatArgs) else message
        state.loggerComposite.logVerbose(
            tag = tag,
            message = msg
        )
    }

    /**
     * Records a debug log with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message debug message
     */
    @JvmStatic
    fun debug(tag: String, message: String, vararg formatArgs: Any?) {
        val msg = if (formatArgs.isNotEmpty()) String.format(Locale.US, message, *formatArgs) else message
        state.loggerComposite.logDebug(
            tag = tag,
            message = msg
        )
    }

    /**
     * Logs info with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message message to log
     */
    @JvmStatic
    fun info(tag: String, message: String, vararg formatArgs: Any?) {
        val msg = if (formatArgs.isNotEmpty()) String.format(Locale.US, message, *formatArgs) else message
        state.loggerComposite.logInfo(
            tag = tag,
            message = msg
        )
    }

    /**
     * Wraps the throwable in a [LoggedException] and reports it; the wrapper is thrown
     * when debug is enabled.
     */
    @JvmStatic
    @JvmOverloads
    fun logException(throwable: Throwable, message: String = "", vararg formatArgs: Any?) {
        // An empty message falls back to throwable.message, which may be null. Format arguments
        // are ignored in that case.
        val msg = when {
            message.isEmpty() -> {
                throwable.message
            }
            formatArgs.isNotEmpty() -> {
                String.format(Locale.US, message, *formatArgs)
            }
            else -> {
                message
            }
        }

        // The original throwable becomes the cause, so delegates still see its stack trace.
        val wrapper = LoggedException(throwable, msg)
        state.loggerComposite.logException(wrapper)

        // The wrapper is reported first and then thrown in debug mode, so callers crash only in
        // debug builds.
        if (isDebug()) {
            throw wrapper
        }
    }

    private fun isLoggable(tag: String) = this.state.tags.contains(tag)

    /**
     * Wraps the throwable in a [LoggedThrowable] and reports it.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, message: String = "", vararg formatArgs: Any?) {
        // Unlike logException this never throws. An empty message stays empty instead of taking
        // the throwable's message.
        val msg = if (formatArgs.isNotEmpty()) String.format(Locale.US, message, *formatArgs) else message
        val wrapper = LoggedThrowable(throwable, msg)
        state.loggerComposite.logThrowable(wrapper)
    }


    /**
     * Configuration method for setting up the logger with the fluent interface
     *
     * @param delegate For configuring the logging system.
     */
    @JvmStatic
    fun configure(delegate: LoggingState.() -> Unit) {
        // The lambda runs against the live state, so its changes affect every later log call.
        delegate(state)
    }

    /**
     * Indicates whether or not the builds are debug.
     *
     * @return true if debugging builds.
     */
    fun isDebug(): Boolean {
        return debugEnabled
    }

    /**
     * Indicates whether or not the builds are debug.
     *
     * @param enabled debug, true if debugging builds.
     */
    @JvmStatic
    fun setDebug(enabled: Boolean) {
        this.debugEnabled = enabled
    }

    /**
     * @return The [LoggingState]
     */
    fun getState(): LoggingState {
        return this.state
    }


}
