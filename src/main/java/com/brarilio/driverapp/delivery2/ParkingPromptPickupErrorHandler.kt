/*
 * Fallback for marking the pickup parking prompt: it logs the error with the delivery id and turns
 * it into a failed OutcomeStatus instead of an error signal.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

class ParkingPromptPickupErrorHandler(private val deliveryId: String) : Function<Throwable, OutcomeStatus> {
    override fun apply(error: Throwable): OutcomeStatus {
        Logger.logError(error, "Failed to mark parking prompt shown at pickup for $deliveryId")
        return OutcomeStatus.failure(error)
    }
}
