/*
 * Sends exceptions, user identity and context data to Sentry through SentryWrapper, while the
 * plain log and event methods do nothing. The init block turns off Crashlytics collection and
 * starts Sentry before the object can be used, so a real SentryWrapper has to be ready when the
 * logger is built. logException skips reporting in debug mode. logThrowable always reports and
 * unwraps a LoggedThrowable that has a cause.
 */
package com.brarilio.android.logging.sentry

import com.brarilio.android.logging.LoggedThrowable
import com.brarilio.android.logging.LoggerDelegate

internal class SentryLogger(
    private val enabled: Boolean,
    private val sentryWrapper: SentryWrapper
) : LoggerDelegate {

    /**
     * Defaults to disabled and builds a new SentryWrapper.
     */
    constructor(enabled: Boolean = false) : this(enabled, SentryWrapper())

    init {
        sentryWrapper.disableCrashlytics()
        // Sentry is started even when enabled is false; the flag only changes which events the
        // beforeSend hook drops.
        sentryWrapper.initSentry(enabled)
        if (enabled) {
            println("Sentry is initialized!")
        }
    }

    override fun logVerbose(
        tag: String,
        logMessage: String
    ) {
        // NO-OP
    }

    override fun logInfo(
        tag: String,
        logMessage: String
    ) {
        // NO-OP
    }

    override fun logDebug(
        tag: String,
        logMessage: String
    ) {
        // NO-OP
    }

    override fun logError(
        tag: String,
        logMessage: String
    ) {
        // NO-OP
    }

    override fun logWarning(
        tag: String,
        logMessage: String
    ) {
        // NO-OP
    }

    override fun setUser(
        userId: String,
        userEmail: String
    ) {
        sentryWrapper.setUserInfo(userId, userEmail)
    }

    override fun recordEvent(
        eventName: String,
        flush: Boolean,
        eventAttributes: () -> Map<String, String>
    ) {
        // NO-OP
    }

    override fun logEvent(eventName: String, eventAttributes: () -> (Map<String, String>)) {
        // NO-OP
    }

    override fun logEventWithError(
        eventName: String,
        error: Throwable,
        eventAttributes: () -> Map<String, String>
    ) {
        // NO-OP
    }

    override fun logException(throwable: Throwable) {
        // The flag is read again on every call, because the wrapper getter queries Logger each
        // time.
        if (!sentryWrapper.isDebugMode) {
            sentryWrapper.captureException(throwable)
        }
    }

    override fun logThrowable(throwable: Throwable) {
        val throwableCause = throwable.cause
        val message = throwable.message
        if (throwable is LoggedThrowable && throwableCause != null) {
            // If the throwable wraps a cause, report the cause together with the wrapper's message
            if (message != null) {
                // For example, a LoggedThrowable with message "save failed" and an IOException
                // cause sends the IOException with "save failed" as the event message.
                sentryWrapper.captureException(throwableCause, message)
            } else {
                sentryWrapper.captureException(throwableCause)
            }
        } else {
            // Report all other throwables directly
            sentryWrapper.captureException(throwable)
        }
    }

    override fun recordData(key: String, data: Map<String, String>) {
        // The map is stored as a named context on the current scope, so events captured later
        // carry it.
        sentryWrapper.addContext(key, data)
    }
}
