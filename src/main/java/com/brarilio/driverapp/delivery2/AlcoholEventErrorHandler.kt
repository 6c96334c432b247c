/*
 * Error fallback for the Rx chain that creates the alcohol age-legal submission event: it logs the
 * delivery id at verbose level and returns a failure status instead of rethrowing.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

class AlcoholEventErrorHandler(private val deliveryId: String) : Function<Throwable, OutcomeStatus> {
    override fun apply(error: Throwable): OutcomeStatus {
        Logger.verbose(
            "DeliveryRepository",
            "Unable to create a %s event for delivery %s",
            "alcohol_delivery_age_legal_submission",
            deliveryId
        )
        return OutcomeStatus.failure(error)
    }
}
