/*
 * Turns an error from fetching active delivery id sets into a logged failure Outcome, so the
 * stream carries the error as a value instead of terminating.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.ActiveDeliveryIdSets
import io.reactivex.functions.Function

internal class ActiveIdSetOutcomeOnError : Function<Throwable, Outcome<ActiveDeliveryIdSets>> {

    override fun apply(throwable: Throwable): Outcome<ActiveDeliveryIdSets> {
        Logger.logError(throwable, "fetchActiveDeliveryIdSets failure")
        return Outcome.failure(throwable)
    }
}
