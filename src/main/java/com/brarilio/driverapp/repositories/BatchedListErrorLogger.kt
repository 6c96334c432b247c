/*
 * Logs a failed read of the batched delivery list, passing a message-only exception built from the
 * error's message, or an empty message when it is null.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.errors.MessageOnlyException
import io.reactivex.functions.Consumer

internal class BatchedListErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.logError(
            throwable = MessageOnlyException(e.message ?: ""),
            message = "Error retrieving batched delivery list from database"
        )
    }
}
