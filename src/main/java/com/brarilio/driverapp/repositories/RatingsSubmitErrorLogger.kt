/*
 * Logs the full throwable when submitting delivery ratings fails, with a fixed message.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal class RatingsSubmitErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.logError(e, "Failed to Submit dasher delivery ratings")
    }
}
