/*
 * On a failed drop-off, sends an analytics event with the delivery id and the error's non-null
 * message, then returns a failure OutcomeStatus with the error.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.theme.nonNullMessage
import io.reactivex.functions.Function

internal class StatusFailureOnErrorLogged(private val deliveryId: String) : Function<Throwable, OutcomeStatus> {

    override fun apply(error: Throwable): OutcomeStatus {
        AnalyticsEvents.dropOffFailEvent(deliveryId, error.nonNullMessage())
        return OutcomeStatus.failure(error = error)
    }
}
