/*
 * Turns an error in a delivery list stream into a failure Outcome carrying that same error,
 * without logging.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

internal class DeliveriesOutcomeOnErrorIt : Function<Throwable, Outcome<List<Delivery>>> {

    override fun apply(it: Throwable): Outcome<List<Delivery>> {
        return Outcome.failure(it)
    }
}
