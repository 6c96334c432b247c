/*
 * A Consumer that only logs, at verbose level, the delivery id and the error's localized message
 * when marking return info as shown fails.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

class ReturnInfoShownErrorLogger(private val deliveryId: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Logger.verbose(
            "DeliveryRepository",
            "Failed to mark return info as shown for delivery %s : %s",
            deliveryId,
            error.localizedMessage
        )
    }
}
