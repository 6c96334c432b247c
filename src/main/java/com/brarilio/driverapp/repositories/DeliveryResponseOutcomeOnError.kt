/*
 * Handles a failed fetch of a single delivery response: logs the delivery id and the error at
 * verbose level, then returns the error as a failure Outcome.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import io.reactivex.functions.Function

internal class DeliveryResponseOutcomeOnError(
    private val deliveryId: String
) : Function<Throwable, Outcome<DeliveryResponse>> {

    override fun apply(error: Throwable): Outcome<DeliveryResponse> {
        Logger.verbose(
            "DeliveryRepository",
            "Failed to retrieve delivery: %s: %s",
            deliveryId,
            error
        )
        return Outcome.failure(error)
    }
}
