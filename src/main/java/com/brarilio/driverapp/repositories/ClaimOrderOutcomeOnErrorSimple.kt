/*
 * On a failed order claim, records the delivery id supplied at construction in a verbose log and
 * passes the error on as a failure Outcome.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

internal class ClaimOrderOutcomeOnErrorSimple(
    private val deliveryId: String
) : Function<Throwable, Outcome<Delivery>> {

    override fun apply(error: Throwable): Outcome<Delivery> {
        Logger.verbose("DeliveryRepository", "Unable to claim order for delivery: %s", deliveryId)
        return Outcome.failure(error = error)
    }
}
