package com.brarilio.driverapp

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Errors that no Rx subscriber can take (a disposed stream's late error, a subscribe without an
 * error callback) are logged instead of crashing the app; the missing-callback kind is also
 * counted in telemetry.
 */
object RxErrorHandler {

    @JvmStatic
    fun installRxErrorHandler(telemetry: RxErrorHandlerTelemetry) {
        RxJavaPlugins.setErrorHandler { error ->
            val cause = if (error is UndeliverableException || error is OnErrorNotImplementedException) {
                error.cause ?: error
            } else {
                error
            }
            if (error is OnErrorNotImplementedException) {
                telemetry.trackUncaughtError(cause)
            }
            Logger.logError(cause, "Rx error with no subscriber to take it")
        }
    }
}
