/*
 * Sends a batch of timestamped locations to the location collector API and, when asked, sends the
 * last location in the batch to the dasher API as well. Both calls are chained into one
 * Completable, so they run one after the other. submitAfter picks the order: with it, the dasher
 * update runs first. The combined result is reported as an OutcomeEmpty.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.LocationUpdateApi
import com.brarilio.driverapp.core.location.LocationWithTimeStamp
import com.brarilio.driverapp.core.requests.bodies.DetectedMotion
import io.reactivex.Single
import io.reactivex.functions.Function

class ShiftLocationRepository(
    private val dasherApi: DasherService,
    private val collectorApi: LocationUpdateApi,
    private val deviceId: String
) {

    /**
     * Nothing is sent until the returned Single is subscribed. When updateDasherLocation is true,
     * the list must not be empty, because last() is evaluated while the chain is built and would
     * throw there, outside the returned Single.
     */
    fun submitLocations(
        dasherId: String,
        shiftId: String,
        locationWithTimeStampList: List<LocationWithTimeStamp>,
        detectedMotion: DetectedMotion?,
        vehicleId: String,
        vehicleCategoryId: String,
        currentStatus: String,
        deliveryId: String,
        updateDasherLocation: Boolean,
        submitAfter: Boolean
    ): Single<OutcomeEmpty> {

        // Collector Service update
        var collectorCompletable = collectorApi
            .postLocationUpdate(
                dasherId,
                locationWithTimeStampList,
                detectedMotion,
                vehicleId,
                vehicleCategoryId,
                shiftId,
                currentStatus,
                deliveryId,
                deviceId
            )

        // Dasher Service update
        if (updateDasherLocation && submitAfter) {
            // The collector post starts only after the dasher update completes. If the dasher
            // update fails, the collector post never runs.
            collectorCompletable = dasherApi.updateDasherLocation(
                shiftId,
                locationWithTimeStampList.last().location
            ).andThen(collectorCompletable)
        } else if (updateDasherLocation) {
            // Without submitAfter, the collector post runs first and the dasher location update
            // starts once it completes.
            collectorCompletable = collectorCompletable.andThen(dasherApi.updateDasherLocation(
                shiftId,
                locationWithTimeStampList.last().location
            ))
        }

        // Success is emitted only after every chained call completes. A failure in any of them
        // becomes OutcomeEmpty.error instead of an error signal.
        return collectorCompletable
            .toSingleDefault(OutcomeEmpty.success())
            .onErrorReturn(LocationSyncErrorMapper)
    }

    private object LocationSyncErrorMapper : Function<Throwable, OutcomeEmpty> {
        override fun apply(it: Throwable): OutcomeEmpty {
            return OutcomeEmpty.error(it)
        }
    }
}
