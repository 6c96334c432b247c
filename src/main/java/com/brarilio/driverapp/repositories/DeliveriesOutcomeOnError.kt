/*
 * Maps any error from a delivery list stream to a failure Outcome, keeping the original throwable
 * unchanged.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

internal class DeliveriesOutcomeOnError : Function<Throwable, Outcome<List<Delivery>>> {

    override fun apply(error: Throwable): Outcome<List<Delivery>> {
        return Outcome.failure(error = error)
    }
}
