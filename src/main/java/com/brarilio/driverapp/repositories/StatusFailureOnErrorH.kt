/*
 * Turns each throwable into a failure OutcomeStatus so the stream emits a status value instead of
 * erroring.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.OutcomeStatus
import io.reactivex.functions.Function

internal class StatusFailureOnErrorH : Function<Throwable, OutcomeStatus> {

    override fun apply(error: Throwable): OutcomeStatus {
        return OutcomeStatus.failure(error = error)
    }
}
