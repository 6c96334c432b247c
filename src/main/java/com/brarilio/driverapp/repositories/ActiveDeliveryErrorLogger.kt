/*
 * Logs a failed read of the active delivery list, keeping only the error's message.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.errors.MessageOnlyException
import io.reactivex.functions.Consumer

internal class ActiveDeliveryErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // A null message falls back to a fixed text.
        Logger.logError(
            throwable = MessageOnlyException(e.message ?: "Get Delivery Error"),
            message = "Error retrieving active delivery list from database"
        )
    }
}
