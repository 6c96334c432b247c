/*
 * Passes a geofence check response through unchanged, wrapped in a successful Outcome of the same
 * type. No field of the response is read here.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import io.reactivex.functions.Function

object ResponseResultMapper :  Function<@JvmSuppressWildcards DeliveryGeofenceCheckResponse, @JvmSuppressWildcards Outcome<DeliveryGeofenceCheckResponse>>{
    override fun apply(response: DeliveryGeofenceCheckResponse): Outcome<DeliveryGeofenceCheckResponse> {
        return Outcome.success(response)
    }
}
