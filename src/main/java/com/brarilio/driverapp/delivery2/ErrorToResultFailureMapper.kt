/*
 * Performs the same conversion as ErrorToFailureMapper: any throwable becomes a failed
 * geofence-check Outcome, with no logging and no filtering by error type.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import io.reactivex.functions.Function

object ErrorToResultFailureMapper : Function<Throwable, Outcome<DeliveryGeofenceCheckResponse>> {
    override fun apply(error: Throwable) = Outcome.failure<DeliveryGeofenceCheckResponse>(error)
}
