/*
 * Marks one delivery as geofence allowed through the DAO and turns the number it returns into an
 * OutcomeStatus.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.checkout.error.InvalidStateException
import io.reactivex.functions.Function

class GeofenceAllowedMarker(private val deliveryId: String) :
    Function<@JvmSuppressWildcards DasherDatabase, @JvmSuppressWildcards OutcomeStatus> {
    override fun apply(dasherDatabase: DasherDatabase): OutcomeStatus {
        // Only a result of exactly 1 counts as success. Any other value, such as 0 or 2, becomes a
        // failure with an InvalidStateException naming the delivery id.
        return if (dasherDatabase.deliveryDao.markGeofenceAllowed(deliveryId) == 1) {
            OutcomeStatus.success()
        } else {
            OutcomeStatus.failure(InvalidStateException("Couldn't mark geofence allowed - $deliveryId"))
        }
    }
}
