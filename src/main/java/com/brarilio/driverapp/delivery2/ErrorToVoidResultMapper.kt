/*
 * Turns any Throwable into a failed OutcomeStatus holding the same error, with no logging or
 * wrapping.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import io.reactivex.functions.Function

object ErrorToVoidResultMapper : Function<Throwable, @JvmSuppressWildcards OutcomeStatus> {
        override fun apply(error: Throwable): OutcomeStatus {
            return OutcomeStatus.failure(error)
        }
}
