/*
 * Logs a failed order claim with its delivery id at verbose level and maps the error to an
 * OutcomeStatus failure, which carries no result value.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

internal class ClaimStatusOnError(
    private val deliveryId: String
) : Function<Throwable, OutcomeStatus> {

    override fun apply(error: Throwable): OutcomeStatus {
        Logger.verbose("DeliveryRepository", "Unable to claim order for delivery: %s", deliveryId)
        return OutcomeStatus.failure(error = error)
    }
}
