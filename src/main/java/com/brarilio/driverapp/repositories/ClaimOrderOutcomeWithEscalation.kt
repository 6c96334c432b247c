/*
 * On a failed order claim, logs the delivery id, reports an escalation failure analytics event for
 * that id, and returns the error as a failure Outcome; the id is fixed when the handler is built.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.functions.Function

internal class ClaimOrderOutcomeWithEscalation(private val deliveryId: String) : Function<Throwable, Outcome<Delivery>> {

    override fun apply(error: Throwable): Outcome<Delivery> {
        Logger.verbose("DeliveryRepository", "Unable to claim order for delivery: %s", deliveryId)
        AnalyticsEvents.escalateCxNotAvailFailure(deliveryId)
        return Outcome.failure(error = error)
    }
}
