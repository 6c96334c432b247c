/*
 * Turns a failed feedback submission into a failure outcome instead of an error signal, after
 * recording a failure analytics event for the delivery and logging the error.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import io.reactivex.functions.Function

class DxFeedbackErrorHandler(
    private val deliveryId: String
) : Function<Throwable, OutcomeEmpty> {
    override fun apply(error: Throwable): OutcomeEmpty {
        AnalyticsEvents.submitPostDeliveryRatingFailure(deliveryId)
        Logger.logError(error, "Failed to submit Dx feedback")
        return OutcomeEmpty.failure(error)
    }
}
