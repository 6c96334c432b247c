/*
 * Lifts a geofence check response unchanged into a success Outcome, the same Outcome type that
 * ErrorToFailureMapper produces on errors.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import io.reactivex.functions.Function

object ResponseWrapper : Function<DeliveryGeofenceCheckResponse, Outcome<DeliveryGeofenceCheckResponse>> {
    /**
     * Wraps a [DeliveryGeofenceCheckResponse] into an [Outcome].
     */
    override fun apply(response: DeliveryGeofenceCheckResponse) = Outcome.success(response)
}
