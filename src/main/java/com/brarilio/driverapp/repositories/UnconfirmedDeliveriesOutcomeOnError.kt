/*
 * Handles a failed read of unconfirmed deliveries by logging and returning a message-only copy of
 * the error, so the failure Outcome carries no original throwable.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.errors.MessageOnlyException
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

internal class UnconfirmedDeliveriesOutcomeOnError : Function<Throwable, Outcome<List<Delivery>>> {

    override fun apply(error: Throwable): Outcome<List<Delivery>> {
        // A null message becomes an empty string.
        val messageOnlyError = MessageOnlyException(error.message ?: "")
        Logger.logError(messageOnlyError, "Error retrieving unconfirmed delivery list from database")
        return Outcome.failure(error = messageOnlyError)
    }
}
