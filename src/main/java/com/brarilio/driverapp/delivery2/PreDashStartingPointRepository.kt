/*
 * Caches pre-dash starting points fetched from PreDashApi and streams results to subscribers.
 * refreshStartingPoints runs fetchStartingPoints on the io scheduler and cancels any earlier
 * refresh. A successful result replaces the whole cache in updateCache and is pushed to
 * updatesSubject; a failure is logged and pushed there too. getStartingPointById and
 * getAllStartingPoints read only the cache, so they give an error or an empty list until a refresh
 * succeeds. The shift and location queries go straight to the API and neither read nor write the
 * cache.
 */
package com.brarilio.driverapp.delivery2

import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.PreDashApi
import com.brarilio.driverapp.core.models.domain.datamodel.PreDashStartingPointDataModel
import com.brarilio.driverapp.core.models.network.response.PreDashStartingPointResponse
import com.brarilio.driverapp.mapper.ShiftMapper
import com.brarilio.driverapp.delivery.errors.ReversedCauseException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class PreDashStartingPointRepository(
    private val preDashApi: PreDashApi
) {

    /**
     * Keyed by id; if one response holds a duplicate id, the later entry wins because updateCache
     * overwrites in order.
     */
    private val startingPointsById = ConcurrentHashMap<Int, PreDashStartingPointDataModel>()

    /**
     * A PublishSubject does not replay, so a subscriber only sees results emitted after it
     * subscribes.
     */
    private val updatesSubject: PublishSubject<Outcome<List<PreDashStartingPointDataModel>>> =
        PublishSubject.create<Outcome<List<PreDashStartingPointDataModel>>>()

    /**
     * Holds the in-flight refresh so the next call can dispose it.
     */
    private var refreshDisposable: Disposable? = null

    private fun clearCache() = startingPointsById.clear()

    private fun fetchStartingPoints(location: Location?): Single<Outcome<List<PreDashStartingPointDataModel>>> =
        preDashApi.getStartingPoints(location)
            .map { StartingPointsResponseMapper.map(it) }
            .onErrorReturn {
                // Because onErrorReturn sits before doOnSuccess, updateCache also receives this
                // error outcome; it changes the cache only when isSuccess is true and value is
                // non-null.
                Logger.logError(it)
                // Failures are also published to update subscribers
                Outcome.error<List<PreDashStartingPointDataModel>>(it).also { failure ->
                    updatesSubject.onNext(failure)
                }
            }
            .doOnSuccess { updateCache(it) }

    fun getStartingPointsForShift(
        shiftId: String
    ): Single<Outcome<List<PreDashStartingPointDataModel>>> = preDashApi.getStartingPointsForShift(shiftId)
        .map { ShiftStartingPointsResponseMapper.map(it) }
        .onErrorReturn { ShiftErrorHandler.handleError(it) }

    fun getStartingPointsForLocation(
        location: Location
    ): Single<Outcome<List<PreDashStartingPointDataModel>>> =
        preDashApi.getStartingPointsForVehicle(location)
            .map { StartingPointsOutcomeMapper.map(it) }
            .onErrorReturn { LocationErrorHandler.handleError(it) }

    /**
     * A missing id gives a successful Single carrying an error Outcome, not a failed Single.
     */
    fun getStartingPointById(
        id: Int
    ): Single<Outcome<PreDashStartingPointDataModel>> = synchronized(startingPointsById) { startingPointsById[id] }?.let {
        Single.just(Outcome.success(it))
    } ?: Single.just(
        Outcome.error(
            ReversedCauseException(
                null,
                "Can't find pre-dash starting point for the id: $id"
            )
        )
    )

    /**
     * serialize lets refresh threads and outside callers of updateCache emit concurrently without
     * overlapping deliveries.
     */
    fun getUpdates(): Observable<Outcome<List<PreDashStartingPointDataModel>>> = updatesSubject.serialize()

    /**
     * Single.just captures the live values view at call time, but the copy to a list happens on
     * subscribe, under the lock.
     */
    fun getAllStartingPoints(): Single<Outcome<List<PreDashStartingPointDataModel>>> =
        Single.just(startingPointsById.values)
            .map { synchronized(startingPointsById) { ValuesToListMapper.map(it) } }

    fun refreshStartingPoints(
        location: Location?
    ) {
        // Disposing first drops an older fetch, so it cannot overwrite the cache after a newer
        // refresh starts.
        refreshDisposable?.dispose()
        refreshDisposable = fetchStartingPoints(location)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Clearing and refilling under one lock keeps readers that lock the map from seeing a
     * half-built cache. Example: cache holds ids 1 and 2, a success with ids 2 and 3 leaves only 2
     * and 3; an empty success list empties it.
     */
    fun updateCache(result: Outcome<List<PreDashStartingPointDataModel>>) {
        val startingPoints = result.value
        if (result.isSuccess && startingPoints != null) {
            synchronized(startingPointsById) {
                clearCache()
                startingPoints.forEach {
                    startingPointsById[it.id] = it
                }
            }
            // Emitted outside the lock, so subscribers run without holding the map.
            updatesSubject.onNext(result)
        }
    }

    private object StartingPointsResponseMapper {
        fun map(
            response: List<PreDashStartingPointResponse>
        ): Outcome<List<PreDashStartingPointDataModel>> =
            Outcome.success(ShiftMapper.toPreDashDomainList(response))
    }

    private object ShiftStartingPointsResponseMapper {
        fun map(
            response: List<PreDashStartingPointResponse>
        ): Outcome<List<PreDashStartingPointDataModel>> =
            Outcome.success(ShiftMapper.toPreDashDomainList(response))
    }

    private object ShiftErrorHandler {
        fun handleError(
            throwable: Throwable
        ): Outcome<List<PreDashStartingPointDataModel>> {
            Logger.logError(throwable)
            return Outcome.error(throwable)
        }
    }

    private object StartingPointsOutcomeMapper {
        /**
         * A null value counts as failure even when the response outcome carries no error, which is
         * then passed through as is.
         */
        fun map(responseOutcome: Outcome<List<PreDashStartingPointResponse>>): Outcome<List<PreDashStartingPointDataModel>> {
            return responseOutcome.value?.let {
                Outcome.success(ShiftMapper.toPreDashDomainList(it))
            } ?: run {
                Logger.logError(responseOutcome.error)
                Outcome.error<List<PreDashStartingPointDataModel>>(responseOutcome.error)
            }
        }
    }

    private object LocationErrorHandler {
        fun handleError(
            throwable: Throwable
        ): Outcome<List<PreDashStartingPointDataModel>> {
            Logger.logError(throwable)
            return Outcome.error(throwable)
        }
    }

    private object ValuesToListMapper {
        fun map(values: Collection<PreDashStartingPointDataModel>): Outcome<List<PreDashStartingPointDataModel>> =
            Outcome.success(values.toList())
    }
}
