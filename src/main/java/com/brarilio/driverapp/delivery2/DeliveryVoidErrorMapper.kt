/*
 * Turns any Throwable into a failed OutcomeStatus that holds the same error. Nothing is logged.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import io.reactivex.functions.Function

object DeliveryVoidErrorMapper : Function<Throwable, @JvmSuppressWildcards OutcomeStatus> {
    override fun apply(error: Throwable): OutcomeStatus {
        return OutcomeStatus.failure(error)
    }
}
