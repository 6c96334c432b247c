/*
 * Timber tree that maps Android log priorities onto Logger calls.
 */
package com.brarilio.driverapp.util.logging

import android.util.Log
import com.brarilio.android.logging.Logger
import timber.log.Timber

/**
 * Timber tree which forwards all logs to [Logger].
 */
class LoggerTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Accepting every tag and priority means this tree does no filtering of its own.
        return true
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val safeTag = tag ?: ""
        // VERBOSE is sent at info level, and a priority outside the listed levels matches no
        // branch and is dropped.
        when (priority) {
            Log.VERBOSE, Log.INFO -> {
                Logger.info(safeTag, message)
            }
            Log.DEBUG -> {
                Logger.debug(safeTag, message)
            }
            Log.WARN -> {
                Logger.warn(safeTag, message)
            }
            Log.ERROR, Log.ASSERT -> {
                // With a throwable, an error becomes an exception report carrying the message; at
                // the lower levels any throwable is ignored.
                if (t == null) {
                    Logger.error(safeTag, message)
                } else {
                    Logger.logException(t, message)
                }
            }
        }
    }
}
