/*
 * Loads the stored location coordinates for one delivery and maps them into domain
 * LocationCoordinate objects inside an Outcome.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.domain.LocationCoordinate
import com.brarilio.driverapp.delivery.errors.MessageRuntimeSevenException
import com.brarilio.driverapp.mapper.ScanItemMapper
import io.reactivex.functions.Function

class LocationCoordinatesMapper(private val deliveryId: String) :
    Function<DasherDatabase, Outcome<List<LocationCoordinate>>> {
    override fun apply(db: DasherDatabase): Outcome<List<LocationCoordinate>> {
        val locationCoordinates = db.locationCoordinateDao.getLocationCoordinates(deliveryId)
        // A null or empty list becomes a failed Outcome carrying MessageRuntimeSevenException
        // rather than an exception thrown into the stream.
        if (locationCoordinates.isNullOrEmpty()) {
            return Outcome.failure(MessageRuntimeSevenException("Location coordinates list cannot be null or empty"))
        }

        // Only reached with at least one stored coordinate.
        return Outcome.success(ScanItemMapper.toLocations(locationCoordinates))
    }
}
