/*
 * Error fallback for creating an alcohol check event of a given type: it logs the event name and
 * delivery id at verbose level, but not the throwable, then returns a failed status.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import io.reactivex.functions.Function

class EventErrorHandler(private val eventType: AlcoholEventType, private val deliveryId: String) :
    Function<Throwable, OutcomeStatus> {

    override fun apply(error: Throwable): OutcomeStatus {
        Logger.verbose("DeliveryRepository", "Unable to create a %s event for delivery %s", eventType.event, deliveryId)
        return OutcomeStatus.failure(error)
    }
}
