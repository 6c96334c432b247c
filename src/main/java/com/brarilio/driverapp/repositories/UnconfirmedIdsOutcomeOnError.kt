/*
 * On a failed read of unconfirmed delivery ids, builds one message-only exception from the error's
 * message, empty when null, and uses it for both the log and the failure Outcome.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.errors.MessageOnlyException
import io.reactivex.functions.Function

internal class UnconfirmedIdsOutcomeOnError : Function<Throwable, Outcome<List<String>>> {

    override fun apply(error: Throwable): Outcome<List<String>> {
        val messageOnlyError = MessageOnlyException(error.message ?: "")
        Logger.logError(messageOnlyError, "Error retrieving unconfirmed delivery ids from database")
        return Outcome.failure(error = messageOnlyError)
    }
}
