/*
 * Logs at verbose level that placing the order failed for the stored delivery id. It then returns
 * a failed Outcome of Delivery carrying the original error unchanged.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

class PlaceOrderErrorHandler(private val deliveryId: String) : Function<Throwable, Outcome<Delivery>> {

    override fun apply(error: Throwable): Outcome<Delivery> {
        Logger.verbose("DeliveryRepository", "Unable to place order from Dx for delivery: %s", deliveryId)
        return Outcome.failure(error)
    }
}
