/*
 * Converts an error from a location coordinate list stream into a failure Outcome holding the
 * original throwable.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.LocationCoordinate
import io.reactivex.functions.Function

internal class LocationsOutcomeOnError : Function<Throwable, Outcome<List<LocationCoordinate>>> {

    override fun apply(error: Throwable): Outcome<List<LocationCoordinate>> {
        return Outcome.failure(error = error)
    }
}
