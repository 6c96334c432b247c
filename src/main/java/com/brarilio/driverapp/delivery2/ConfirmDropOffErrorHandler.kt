/*
 * Handles a failed drop-off confirmation by logging the delivery id, recording two analytics
 * events and returning a failed OutcomeStatus with the original error. The drop-off context is
 * captured in constructor fields, so apply needs only the Throwable.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.util.ErrorMessages
import io.reactivex.functions.Function

class ConfirmDropOffErrorHandler(
    private val deliveryId: String,
    private val dropOffType: String?,
    private val dropOffNote: String?,
    private val locationAllowed: Boolean,
    private val deliveryCompleted: Boolean
) : Function<Throwable, @JvmSuppressWildcards OutcomeStatus> {

    override fun apply(error: Throwable): OutcomeStatus {
        Logger.verbose("DeliveryRepository", "Failed to confirm drop off for delivery: %s: ", deliveryId)
        // ErrorMessages derives a message from the error, and only the drop-off failure event
        // receives it.
        val errorMessage = ErrorMessages.getMessage(error)
        AnalyticsEvents.dropOffFailEventWithLocation(
            deliveryId,
            dropOffType,
            dropOffNote,
            errorMessage,
            locationAllowed
        )
        // The completion event is sent with false as its last argument on this failure path, along
        // with the same id, type, note and location flag.
        AnalyticsEvents.deliveryComplete(
            deliveryId,
            deliveryCompleted,
            locationAllowed,
            dropOffType,
            dropOffNote,
            false
        )
        return OutcomeStatus.failure(error)
    }
}
