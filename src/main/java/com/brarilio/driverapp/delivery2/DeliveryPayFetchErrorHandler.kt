/*
 * Logs a pay retrieval failure at verbose level, supplying the delivery id and then the error for
 * the two %s placeholders in that order. It returns a failed Outcome with the unchanged error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary
import io.reactivex.functions.Function

class DeliveryPayFetchErrorHandler(private val deliveryId: String) :
    Function<Throwable, Outcome<DeliveriesPaySummary>> {
    override fun apply(error: Throwable): Outcome<DeliveriesPaySummary> {
        Logger.verbose(
            "DeliveryRepository",
            "Failed to retrieve delivery pay for delivery with id: %s: %s",
            deliveryId,
            error
        )
        return Outcome.failure(error)
    }
}
