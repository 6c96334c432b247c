package com.brarilio.driverapp.repositories

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

/**
 * Errors are logged and swallowed; every error maps to false.
 */
internal class ErrorSwallowingPredicate : Function<Throwable, Boolean> {

    override fun apply(it: Throwable): Boolean {
        // Logged before mapping, so each swallowed error still leaves a trace.
        Logger.logError(it)
        return false
    }
}
