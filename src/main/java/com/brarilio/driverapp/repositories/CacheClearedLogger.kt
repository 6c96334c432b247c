/*
 * Logs an info message for each cache-clear status it receives, without reading the status value.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal class CacheClearedLogger : Consumer<OutcomeStatus> {

    override fun accept(status: OutcomeStatus) {
        Logger.info("DeliveryRepository", "Successfully cleared cache")
    }
}
