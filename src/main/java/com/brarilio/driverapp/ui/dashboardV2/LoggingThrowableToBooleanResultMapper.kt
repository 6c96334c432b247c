/*
 * Logs an error, then returns it as a failed Outcome<Boolean>.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

internal object LoggingThrowableToBooleanResultMapper : Function<Throwable, Outcome<Boolean>> {
    override fun apply(throwable: Throwable): Outcome<Boolean> {
        // Logging comes first, so the error is recorded even though callers see only the failure.
        Logger.logError(throwable)
        return Outcome.failure<Boolean>(throwable)
    }
}
