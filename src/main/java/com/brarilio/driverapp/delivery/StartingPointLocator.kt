/*
 * Combines a shift's starting-point data with live location to report whether the driver is inside
 * the starting area. The data is fetched once from the pre-dash repository on ioScheduler and
 * mapped by ShiftMapper. After a successful fetch, each location update from locationTracker
 * produces a copy of the starting point with isDasherWithinStartingPointForShift recomputed
 * against its decoded polylines. A failed fetch emits one error outcome and the stream ends. A
 * failed location update emits an error outcome, and the stream keeps listening.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.brarilio.driverapp.analytics.theme.toLatLng
import com.brarilio.driverapp.core.models.domain.datamodel.StartingPointForShift
import com.brarilio.driverapp.mapper.ShiftMapper
import com.brarilio.driverapp.delivery2.PreDashStartingPointRepository
import com.google.maps.android.PolyUtil
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class StartingPointLocator(
    private val preDashRepo: PreDashStartingPointRepository,
    private val ioScheduler: Scheduler,
    private val locationTracker: LocationTracker
) {
    /**
     * The returned Observable emits once per location update and lasts as long as locationSubject
     * keeps emitting.
     */
    fun getStartingPointForShift(shiftId: String): Observable<Outcome<StartingPointForShift>> =
        fetchStartingPointForShift(shiftId).flatMapObservable { startingPointOutcome ->
            val startingPoint = startingPointOutcome.value
            // Failed or null data short-circuits to a single error Outcome, and location is never
            // observed.
            if (!startingPointOutcome.isSuccess || startingPoint == null) {
                return@flatMapObservable Observable.just(Outcome.error<StartingPointForShift>(startingPointOutcome.throwable))
            }
            observeShiftLocation(startingPoint)
        }

    private fun fetchStartingPointForShift(shiftId: String): Single<Outcome<StartingPointForShift>> {
        return preDashRepo.getStartingPointsForShift(shiftId)
            .subscribeOn(ioScheduler)
            .map { startingPointDataModelsOutcome ->
                val startingPointModels = startingPointDataModelsOutcome.value
                if (!startingPointDataModelsOutcome.isSuccess || startingPointModels == null) {
                    Outcome.error<StartingPointForShift>(startingPointDataModelsOutcome.throwable)
                } else {
                    Outcome.success(ShiftMapper.toStartingPointSummary(startingPointModels))
                }
            }
    }

    private fun observeShiftLocation(startingPoint: StartingPointForShift): Observable<Outcome<StartingPointForShift>> =
        locationTracker.locationSubject
            .map { locationOutcome ->
                val location = locationOutcome.value
                // A bad location gives an error outcome for this emission only, and later updates
                // are still checked.
                if (!locationOutcome.isSuccess || location == null) {
                    return@map Outcome.error<StartingPointForShift>(locationOutcome.throwable)
                }
                // All encoded polylines of the starting point, decoded into a single list of points
                val decodedPolylines = startingPoint.encodedPolylines.flatMap { PolyUtil.decode(it) }
                Outcome.success(
                    startingPoint.copy(
                        isDasherWithinStartingPointForShift =
                        PolyUtil.containsLocation(
                            location.toLatLng().toGoogleLatLng(),
                            decodedPolylines,
                            false
                        )
                    )
                )
            }
            .map { startingPointOutcome ->
                val checkedStartingPoint = startingPointOutcome.value
                // Successful outcomes with a value pass through unchanged, and any other is
                // rebuilt as an error carrying the same throwable.
                if (!startingPointOutcome.isSuccess || checkedStartingPoint == null) {
                    Outcome.error<StartingPointForShift>(startingPointOutcome.throwable)
                } else {
                    startingPointOutcome
                }
            }
}
