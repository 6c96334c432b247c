/*
 * Fallback for the delivery address lookup: it logs the error at verbose level and converts it
 * into a failed Outcome, so the stream emits a value instead of an error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import io.reactivex.functions.Function

object DeliveryAddressErrorHandler : Function<Throwable, Outcome<Map<String, DeliveryAddress>>> {
    override fun apply(error: Throwable): Outcome<Map<String, DeliveryAddress>> {
        Logger.verbose("DeliveryRepository", "Failed to get delivery address for auto-arival", error)
        return Outcome.failure(error)
    }
}
