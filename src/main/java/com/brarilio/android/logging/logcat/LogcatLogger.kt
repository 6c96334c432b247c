/*
 * Writes every logging call to Android logcat, choosing the level and tag by call type. Event
 * methods build the attribute map by invoking the lambda only when they run, then flatten it into
 * one line. Exceptions go out at error level with the stack trace attached.
 */
package com.brarilio.android.logging.logcat

import android.util.Log
import com.brarilio.android.logging.LoggerDelegate

class LogcatLogger : LoggerDelegate {

    override fun logDebug(tag: String, logMessage: String) {
        Log.d(tag, logMessage)
    }

    override fun logInfo(tag: String, logMessage: String) {
        Log.i(tag, logMessage)
    }

    override fun logWarning(tag: String, logMessage: String) {
        Log.w(tag, logMessage)
    }

    override fun logError(tag: String, logMessage: String) {
        Log.e(tag, logMessage)
    }

    override fun logVerbose(tag: String, logMessage: String) {
        Log.v(tag, logMessage)
    }

    override fun logThrowable(throwable: Throwable) {
        // The throwable's message is the log text, and passing the throwable makes logcat print
        // its stack trace as well.
        Log.e("DD-Exception", throwable.message, throwable)
    }

    override fun logException(throwable: Throwable) {
        Log.e("DD-Failure", throwable.message, throwable)
    }

    override fun recordEvent(
        eventName: String,
        success: Boolean,
        eventAttributes: () -> Map<String, String>
    ) {
        val result = if (success) "succeeded" else "failed"
        val attributes = StringBuilder()
        // Each pair gets a trailing separator, so {a=1, b=2} renders as "a: 1, b: 2, " with the
        // final comma kept.
        for ((key, value) in eventAttributes()) {
            attributes.append("$key: $value, ")
        }
        Log.d("DD-Telemetry:", "$eventName :: $result :: $attributes")
    }

    override fun logEvent(eventName: String, eventAttributes: () -> Map<String, String>) {
        val attributes = StringBuilder()
        for ((key, value) in eventAttributes()) {
            attributes.append("$key: $value, ")
        }
        // Critical events are written at error level, while telemetry uses debug level.
        Log.e("DD-Critical", "$eventName :: $attributes")
    }

    override fun recordData(key: String, data: Map<String, String>) {
        // Example: key "user" with {id=7, plan=pro} logs "Added user :: [id: 7],[plan: pro]".
        Log.d("DDLog-Metadata", "Added $key :: ${data.entries.joinToString(",") { "[${it.key}: ${it.value}]" }}")
    }

    override fun setUser(userId: String, userEmail: String) {
        Log.i("DD-Logcat", "setup: $userId, $userEmail")
    }

    override fun logEventWithError(
        eventName: String,
        error: Throwable,
        eventAttributes: () -> Map<String, String>
    ) {
        // Takes the fully qualified class name, e.g. java.io.IOException, despite the variable's
        // name.
        val throwableSimpleName = error::class.java.name
        val attributes = StringBuilder()
        for ((key, value) in eventAttributes()) {
            attributes.append("$key: $value, ")
        }
        Log.d("DD-Telemetry:", "$eventName :: failed! :: $throwableSimpleName :: $attributes")
    }
}
