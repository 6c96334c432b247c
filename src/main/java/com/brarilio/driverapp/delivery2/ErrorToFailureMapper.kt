/*
 * Turns any throwable into a failed geofence-check Outcome, without logging it, so an Rx chain can
 * resume with a value instead of terminating.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import io.reactivex.functions.Function

object ErrorToFailureMapper : Function<Throwable, Outcome<DeliveryGeofenceCheckResponse>> {
    /**
     * Returns a failure instead of an exception.
     */
    override fun apply(error: Throwable) = Outcome.failure<DeliveryGeofenceCheckResponse>(error)
}
