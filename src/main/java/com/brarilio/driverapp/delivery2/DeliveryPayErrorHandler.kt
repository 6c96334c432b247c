/*
 * Logs a pay retrieval failure as an error, passing the Throwable and supplying the delivery id
 * for the %s placeholder. It then returns a failed Outcome carrying the same error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary
import io.reactivex.functions.Function

class DeliveryPayErrorHandler(private val deliveryId: String) :
    Function<Throwable, Outcome<DeliveriesPaySummary>> {
    override fun apply(error: Throwable): Outcome<DeliveriesPaySummary> {
        Logger.logError(
            error,
            "DeliveryRepository - Failed to retrieve pay for delivery with id: %s",
            deliveryId
        )
        return Outcome.failure(error)
    }
}
