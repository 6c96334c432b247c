/*
 * Keeps a database copy of starting points with an expiry time, and serves reads from the database
 * while that time has not passed. Otherwise it fetches from the API, where an experiment chooses
 * the nearby-list endpoint or the per-id and full-list endpoints. Fetched responses are mapped,
 * written in one transaction, and list results are pushed to a subject that observers read through
 * getStartingPointUpdates. A null expiry means expired, so clearing it forces the next read to go
 * to the network.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.domain.datamodel.StartingPointDataModel
import com.brarilio.driverapp.core.models.network.response.StartingPointResponse
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.errors.ReversedCauseException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.mapper.DataModelMapper
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime

class StartingPointRepository(
    private val dasherApi: DasherService,
    private val dasherDatabase: DasherDatabase,
    private val experimentHelper: DasherExperimentHelper,
    private val locationTracker: LocationTracker
) {

    companion object {
        /**
         * One day in seconds, 86400, the default validity window after a retrieval date.
         */
        private val CACHE_DURATION_SECONDS: Int = TimeUnit.DAYS.toSeconds(1).toInt()
    }

    /**
     * Emits list outcomes from remote fetches, both success and failure, and from successful
     * cached reads; subscribers see only emissions made after they subscribe.
     */
    private val startingPointUpdates: PublishSubject<Outcome<List<StartingPointDataModel>>> = PublishSubject.create()
    /**
     * Null marks the cache as invalid, and hasCacheExpired treats it as expired.
     */
    private val cacheExpiry = AtomicReference<DateTime?>(null)
    private var cacheDuration: Int = CACHE_DURATION_SECONDS

    /**
     * Holds the latest background load started by refreshStartingPoints.
     */
    private var cacheSubscription: Disposable? = null

    /**
     * A single fetched point never moves an existing expiry, so the window set by an earlier save
     * keeps running.
     */
    private fun saveStartingPoint(dataModel: StartingPointDataModel) {
        // Only start the expiry window if none is running yet
        if (cacheExpiry.get() == null) {
            val startingPoint = dataModel.startingPoint
            // For example, a retrievalDate of 10:00 with the default duration gives an expiry of
            // 10:00 on the next day.
            val cacheExpiryDateTime = DateTime(startingPoint.retrievalDate).plusSeconds(cacheDuration)
            cacheExpiry.set(cacheExpiryDateTime)
        }

        // Point and polyline rows are committed together in one transaction.
        dasherDatabase.runInTransaction {
            dasherDatabase.startingPointDao.run {
                insertShiftWindow(dataModel.startingPoint)
                insertShiftWindows(dataModel.encodedPolyline)
            }
        }
    }

    private fun saveStartingPoints(dataModels: Map<Int, StartingPointDataModel>) {
        // A full list replaces all stored rows and the expiry, so entries missing from the new
        // list are not kept.
        clearCacheAndDatabase()

        // The expiry is taken from the first value in the map's iteration order. An empty list
        // leaves it null, so the next read goes remote again.
        saveCacheExpiry(dataModels.values)

        dasherDatabase.runInTransaction {
            dasherDatabase.startingPointDao.run {
                dataModels.values.forEach { dataModel ->
                    insertShiftWindow(dataModel.startingPoint)
                    insertShiftWindows(dataModel.encodedPolyline)
                }
            }
        }
    }

    private fun clearCacheAndDatabase() {
        cacheExpiry.set(null)
        dasherDatabase.startingPointDao.clearShiftWindows()
    }

    /**
     * A failed experiment lookup, or any value other than true, falls back to the per-id endpoint.
     */
    private fun fetchStartingPointWithExperiment(startingPointId: Int): Single<Outcome<StartingPointDataModel>> =
        experimentHelper.getBooleanExperiment("android_dx_replace_sp_v1_endpoint_by_v3").flatMap { experimentOutcome ->
            if (experimentOutcome.isSuccess && experimentOutcome.value == true) {
                fetchStartingPointFromNearbyList(startingPointId)
            } else {
                fetchStartingPointFromApiById(startingPointId)
            }
        }

    private fun fetchStartingPointFromApiById(startingPointId: Int): Single<Outcome<StartingPointDataModel>> =
        dasherApi.getStartingPoint(startingPointId)
            .map { response ->
                val dataModel = DataModelMapper.toDataModel(response)
                saveStartingPoint(dataModel)
                Outcome.success(dataModel)
            }.onErrorReturn { error ->
                Outcome.failure(error)
            }

    /**
     * Looks up the id in the list near the last known location. A missing id gives a failure
     * outcome rather than an error signal.
     */
    private fun fetchStartingPointFromNearbyList(startingPointId: Int): Single<Outcome<StartingPointDataModel>> {
        val location = locationTracker.getLastLocation()
        return dasherApi.getNearbyStartingPoints(location)
            .map { startingPointResponseList ->
                val startingPointResponse = startingPointResponseList.firstOrNull { it.id == startingPointId }
                if (startingPointResponse != null) {
                    val dataModel = DataModelMapper.toDataModel(startingPointResponse)
                    saveStartingPoint(dataModel)
                    Outcome.success(dataModel)
                } else {
                    val exception = ReversedCauseException(cause = null, message = "Starting Point ID: $startingPointId not found")
                    Outcome.failure(exception)
                }
            }.onErrorReturn { error ->
                Outcome.failure(error)
            }
    }

    /**
     * When remote is true the nearby endpoint is used; otherwise the full list is fetched.
     */
    private fun fetchStartingPointsRemote(remote: Boolean): Single<Outcome<List<StartingPointDataModel>>> {
        val responses = if (remote) {
            dasherApi.getNearbyStartingPoints(locationTracker.getLastLocation())
        } else {
            dasherApi.getStartingPoints()
        }

        return responses.flatMap { startingPointResponses ->
            val dataModels = mapResponses(startingPointResponses)
            saveStartingPoints(dataModels)
            // The result is read back from the database, so callers get the stored form. A failed
            // database read still goes through doOnSuccess and is emitted.
            return@flatMap getStartingPointsFromDb()
        }.doOnSuccess { startingPoints ->
            startingPointUpdates.onNext(startingPoints)
        }.onErrorReturn { error ->
            Logger.logError(error, "Error fetching starting points")
            // The failure is logged, emitted to subscribers and returned, so this Single never
            // signals an error.
            val outcome = Outcome.failure<List<StartingPointDataModel>>(error)
            startingPointUpdates.onNext(outcome)
            return@onErrorReturn outcome
        }
    }

    /**
     * When ids repeat, the later response overwrites the earlier one; ids [3, 3] yield one entry.
     */
    private fun mapResponses(startingPointResponses: List<StartingPointResponse>): Map<Int, StartingPointDataModel> {
        val map = HashMap<Int, StartingPointDataModel>()
        for (startingPointResponse in startingPointResponses) {
            map[startingPointResponse.id] = DataModelMapper.toDataModel(startingPointResponse)
        }
        return map
    }

    private fun saveCacheExpiry(dataModels: Collection<StartingPointDataModel>) {
        val cacheExpiryDateTime = if (dataModels.isNotEmpty()) {
            val startingPoint = dataModels.first().startingPoint
            DateTime(startingPoint.retrievalDate).plusSeconds(cacheDuration)
        } else {
            null
        }

        cacheExpiry.set(cacheExpiryDateTime)
    }

    /**
     * Errors from clearing the database become a failure status instead of an error signal.
     */
    fun clearStartingPoints(): Single<OutcomeStatus> =
        Completable.fromAction { clearCacheAndDatabase() }
            .toSingleDefault(OutcomeStatus.success())
            .onErrorReturn { error ->
                OutcomeStatus.failure(error)
            }

    /**
     * The query runs at subscription. Errors are wrapped with the original error as the cause.
     */
    fun getStartingPointsFromDb(): Single<Outcome<List<StartingPointDataModel>>> =
        Single.just(dasherDatabase).map { db ->
            val queries = db.startingPointDao.getShiftWindows()
            Outcome.success(DataModelMapper.fromQueries(queries))
        }.onErrorReturn { error ->
            Outcome.failure<List<StartingPointDataModel>>(
                ReversedCauseException(
                    cause = error,
                    message = "Failed to get starting points from DB"
                )
            )
        }

    fun getStartingPoint(startingPointId: Int): Single<Outcome<StartingPointDataModel>> =
        Single.just(dasherDatabase).flatMap { db ->
            val query = if (!hasCacheExpired()) {
                db.startingPointDao.getShiftWindow(startingPointId)
            } else {
                clearCacheAndDatabase()
                null
            }

            if (query != null) {
                Single.just(Outcome.success(DataModelMapper.fromQuery(query)))
            } else {
                fetchStartingPointWithExperiment(startingPointId)
            }
        }.onErrorReturn { error ->
            Logger.logError(error, "Failed to retrieve startingPointId[$startingPointId] from the database.")
            // Network fetch errors are already turned into outcomes, so this mainly catches
            // database errors.
            Outcome.failure(error)
        }

    fun getStartingPointUpdates(): Observable<Outcome<List<StartingPointDataModel>>> {
        // serialize delivers concurrent onNext calls one at a time to observers.
        return startingPointUpdates.serialize()
    }

    fun getCachedStartingPoints(): Single<Outcome<List<StartingPointDataModel>>> =
        Singles.zip(
            Single.just(hasCacheExpired()),
            experimentHelper.getBooleanExperiment("android_dx_replace_sp_v1_endpoint_by_v3")
        ).flatMap { (cacheHasExpired, experimentOutcome) ->
            if (cacheHasExpired) {
                fetchStartingPointsRemote(experimentOutcome.isSuccess && experimentOutcome.value == true)
            } else {
                getStartingPointsFromDb().doOnSuccess { startingPoints ->
                    val queries = startingPoints.value

                    if (startingPoints.isSuccess && queries != null) {
                        startingPointUpdates.onNext(Outcome.success(queries))
                    } else {
                        // Resetting the expiry makes the next call fetch remotely; nothing is
                        // emitted to subscribers in this case.
                        Logger.logError(startingPoints.error, "Retrieval of starting points from db failed.")
                        cacheExpiry.set(null)
                    }
                }
            }
        }

    fun getCacheExpiry(): DateTime? {
        return cacheExpiry.get()
    }

    /**
     * A null expiry, or one before now, counts as expired. For example, an expiry of 10:00 checked
     * at 10:01 returns true.
     */
    fun hasCacheExpired(): Boolean =
        cacheExpiry.get()
            ?.takeUnless { getCacheExpiry()?.isBefore(DateTime.now()) ?: true }
            ?.let { false }
            ?: true

    fun refreshStartingPoints(forceRefresh: Boolean) {
        if (forceRefresh) {
            // Nulling the expiry makes the load below take the remote path.
            cacheExpiry.set(null)
        }

        // Disposing the previous load means only the latest one keeps running. Results reach
        // callers only through the subject, because both subscribe handlers are empty.
        cacheSubscription?.dispose()
        cacheSubscription = getCachedStartingPoints()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
