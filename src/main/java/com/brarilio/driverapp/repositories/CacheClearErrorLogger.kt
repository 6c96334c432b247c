/*
 * Logs a failed cache clear at verbose level, formatting the throwable into the message.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal class CacheClearErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.verbose("DeliveryRepository", "Failed to clear cache %s", e)
    }
}
