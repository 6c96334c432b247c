/*
 * Error path of the unattended delivery photo flow: it sends a failed analytics event whose kind
 * depends on the error's type, then returns a failed Outcome.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.api.errors.S3UploadException
import com.brarilio.driverapp.core.models.domain.UnattendedDeliveryPhotoData
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo
import io.reactivex.functions.Function

/**
 * Notifies analytics of failed unattended delivery photo picture data.
 */
class OnDashErrorHandler(
    private val deliveryId: String,
    private val eventsInfo: LeaveOrderPhotoEventsInfo
) : Function<Throwable, Outcome<UnattendedDeliveryPhotoData>> {
    override fun apply(error: Throwable): Outcome<UnattendedDeliveryPhotoData> {
        // An S3UploadException means the upload step failed, so the upload event is sent with
        // photo size and type and false as its final flag.
        if (error is S3UploadException) {
            AnalyticsEvents.unattendedUploadPhotoToAws(
                deliveryId,
                eventsInfo.isContactless,
                eventsInfo.photoSize,
                eventsInfo.photoType,
                false
            )
        } else {
            // Any other error is reported as a failed photo link pass.
            AnalyticsEvents.unattendedPassPhotoLink(
                deliveryId,
                eventsInfo.isContactless,
                false
            )
        }

        // The error is kept inside the Outcome, so subscribers receive a value instead of an error
        // signal.
        return Outcome.failure(error)
    }
}
