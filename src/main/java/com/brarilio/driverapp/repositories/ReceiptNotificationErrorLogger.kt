/*
 * Logs a verbose message when a receipt notification fails; the throwable itself is not included.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal class ReceiptNotificationErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.verbose("DeliveryRepository", "Failed to provide receipt notification to service.")
    }
}
