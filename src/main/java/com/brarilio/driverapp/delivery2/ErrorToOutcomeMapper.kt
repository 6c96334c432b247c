package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import io.reactivex.functions.Function

/**
 * Wraps any Throwable as a failed OutcomeStatus with the same error.
 */
object ErrorToOutcomeMapper : Function<Throwable, OutcomeStatus> {
    /**
     * Returns a failure instead of an exception.
     */
    override fun apply(error: Throwable) = OutcomeStatus.failure(error)
}
