/*
 * Decides whether arrival at the customer can be confirmed and, if so, confirms it through the
 * task manager. getDropoffCheck first short-circuits on the delivery passed in. Otherwise it
 * refreshes the device location, refetches the delivery and repeats those checks before measuring
 * the distance to the drop-off address. Location comes from one of two tracker calls chosen by a
 * boolean experiment, each capped at 500 ms, with the tracker's last known location as the
 * fallback. Every path yields a Single of OutcomeEmpty, with failures carried inside the outcome.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.loaders

import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.MessageRuntimeEightException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.v1.DriverAppErrorException
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.LocationRadiusChecker
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Single
import java.util.concurrent.TimeUnit

object DropoffCheckLoader {

    @JvmStatic
    fun getDropoffCheck(
        currentDelivery: Delivery,
        resourceProvider: ResourceProvider,
        locationTracker: LocationTracker,
        taskManager: TaskManager,
        experimentHelper: DasherExperimentHelper
    ): Single<OutcomeEmpty> {

        val deliveryId = currentDelivery.id

        // Already confirmed: succeed at once, without touching location or the network.
        if (currentDelivery.dasherConfirmedAtConsumerTime != null) {
            return Single.just(OutcomeEmpty.success())
        }

        // Geofence allowed: confirm with no location and both flags true, skipping the location
        // request.
        if (currentDelivery.isDropoffGeofenceAllowed) {
            return taskManager.confirmArrival(deliveryId, null, true, true)
        }

        return refreshLocation(
            deliveryId,
            resourceProvider,
            locationTracker,
            experimentHelper
        ).flatMap { locationOutcome ->
            val location = locationOutcome.value

            // Neither a fresh nor a last known location was found, so the location error is passed
            // on as the result.
            if (location == null) {
                Single.just(OutcomeEmpty.failure(locationOutcome.error))
            } else {
                // Refetch so the checks below use the delivery as it is now, not the one passed
                // in. A delivery confirmed while the location was loading then succeeds without a
                // second confirmation call.
                taskManager.getDeliveryOnce(deliveryId).flatMap { deliveryOutcome ->
                    val delivery = deliveryOutcome.value

                    if (delivery == null) {
                        Single.just(
                            OutcomeEmpty.failure(
                                MessageRuntimeEightException(
                                    resourceProvider.getString(R.string.error_no_delivery_found)
                                )
                            )
                        )
                    } else if (delivery.dasherConfirmedAtConsumerTime != null) {
                        Single.just(OutcomeEmpty.success())
                    } else if (delivery.isDropoffGeofenceAllowed) {
                        taskManager.confirmArrival(deliveryId, null, true, true)
                    } else {
                        // Only this path sends a real location, with the radius check's answer in
                        // place of the fixed true flags.
                        val isWithinDestinationRange =
                            LocationRadiusChecker.isWithinRadius(
                                location,
                                delivery.deliveryAddress
                            )

                        taskManager.confirmArrival(
                            deliveryId,
                            location,
                            isWithinDestinationRange,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns any location error, timeout included, into an outcome. It logs the result either way,
     * then substitutes lastLocation, or a failure with the unknown-location message when that is
     * null too.
     */
    private fun refreshLocation(
        deliveryId: String,
        resourceProvider: ResourceProvider,
        locationTracker: LocationTracker,
        experimentHelper: DasherExperimentHelper
    ): Single<Outcome<Location>> {

        return getLocationUpdates(locationTracker, experimentHelper)
            .doOnSuccess {
                AnalyticsEvents.deliveryDropoffLocationResult(deliveryId, true, null, true)
            }
            .onErrorReturn { locationTrackerErrror ->
                AnalyticsEvents.deliveryDropoffLocationResult(
                    deliveryId,
                    false,
                    locationTrackerErrror.message,
                    true
                )

                // Fall back to the last known location on failure
                val lastLocation = locationTracker.lastLocation
                if (lastLocation == null) {
                    Outcome.failure(
                        DriverAppErrorException(
                            resourceProvider.getString(R.string.error_unknown_location)
                        )
                    )
                } else {
                    Outcome.success(lastLocation)
                }
            }
    }

    private fun getLocationUpdates(
        locationTracker: LocationTracker,
        experimentHelper: DasherExperimentHelper
    ): Single<Outcome<Location>> {
        // An experiment value of true picks currentLocation; false or a missing value picks
        // requestOneTimeLocation. Both are cut off after 500 ms, so a slow fix errors with a
        // timeout and refreshLocation falls back.
        return experimentHelper.getBooleanExperiment(
            "android_dx_samsung_8_location"
        )
            .flatMap {
                if (it.value == true) {
                    locationTracker.currentLocation.timeout(
                        500L,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    locationTracker.requestOneTimeLocation(
                        500L
                    ).timeout(
                        500L,
                        TimeUnit.MILLISECONDS
                    )
                }
            }
    }
}
