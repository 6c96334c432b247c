/*
 * Logs at verbose level that updating the leave-food fields failed, with the delivery id built
 * into the message and the error passed as an extra argument. It then returns a failed
 * OutcomeStatus.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

class LeaveFoodUpdateErrorHandler(private val deliveryId: String) :
    Function<Throwable, @JvmSuppressWildcards OutcomeStatus> {

    override fun apply(error: Throwable): OutcomeStatus {
        Logger.verbose(
            "DeliveryRepository",
            "Failed to update leave food fields for deliveryId - $deliveryId",
            error
        )
        return OutcomeStatus.failure(error)
    }
}
