/*
 * Sends user identity, exceptions and keyed data to Crashlytics. The event, tagged-log and
 * error-event methods have empty bodies, so calls to them record nothing there. Every call fetches
 * the shared Crashlytics instance instead of holding one.
 */
package com.brarilio.android.logging.crashlytics

import android.content.Context
import com.brarilio.android.logging.LoggerDelegate
import com.brarilio.android.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsReporter(context: Context) : LoggerDelegate {

    override fun setUser(userId: String, userEmail: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
        // The email is stored as a separate custom key, not as part of the user id.
        FirebaseCrashlytics.getInstance().setCustomKey("userEmail", userEmail)
    }

    override fun logThrowable(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun logException(throwable: Throwable) {
        // Unlike logThrowable, this skips recording while Logger.isDebug() is true, so in debug
        // mode only throwables passed to logThrowable reach Crashlytics.
        if (!Logger.isDebug()) FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun recordData(key: String, data: Map<String, String>) {
        for ((entryKey, entryValue) in data) {
            // Each entry becomes its own custom key prefixed by key, e.g. key "cart" with {"id":
            // "7"} sets "cart_id" = "7". A later call with the same names overwrites it.
            FirebaseCrashlytics.getInstance().setCustomKey("${key}_$entryKey", entryValue)
        }
    }

    override fun recordEvent(
        eventName: String,
        success: Boolean,
        eventAttributes: () -> Map<String, String>
    ) {
    }

    override fun logEvent(eventName: String, eventAttributes: () -> Map<String, String>) {
    }

    override fun logWarning(tag: String, logMessage: String) {
    }

    override fun logError(tag: String, logMessage: String) {
    }

    override fun logDebug(tag: String, logMessage: String) {
    }

    override fun logInfo(tag: String, logMessage: String) {
    }

    override fun logVerbose(tag: String, logMessage: String) {
    }

    override fun logEventWithError(
        eventName: String,
        error: Throwable,
        eventAttributes: () -> Map<String, String>
    ) {
    }
}
