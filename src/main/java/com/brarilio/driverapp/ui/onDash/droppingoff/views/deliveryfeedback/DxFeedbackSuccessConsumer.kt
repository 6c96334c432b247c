/*
 * Records a success analytics event for the delivery when a feedback submission succeeds; the
 * emitted status is not inspected.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.analytics.AnalyticsEvents
import io.reactivex.functions.Consumer

class DxFeedbackSuccessConsumer(
    private val deliveryId: String
) : Consumer<OutcomeEmpty> {
    override fun accept(status: OutcomeEmpty) {
        AnalyticsEvents.submitPostDeliveryRatingSuccess(deliveryId)
    }
}
