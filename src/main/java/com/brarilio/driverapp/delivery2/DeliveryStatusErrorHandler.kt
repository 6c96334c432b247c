/*
 * Fallback for the delivery status request: it logs the throwable together with the delivery id
 * and converts it into a failed Outcome, so subscribers get a value instead of an error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.PostAssignmentStatus
import io.reactivex.functions.Function

class DeliveryStatusErrorHandler(private val deliveryId: String) : Function<Throwable, Outcome<PostAssignmentStatus>> {
    override fun apply(error: Throwable): Outcome<PostAssignmentStatus> {
        Logger.logError(error, "Failed to retrieve delivery status: $deliveryId %s", error)
        return Outcome.failure(error)
    }
}
