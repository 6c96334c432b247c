/*
 * Fetches pre-dash starting points and their busyness from a repository, maps them to domain
 * models, keeps them refreshed by polling on a scheduled executor, and resolves the status of a
 * scheduled dash. Construction subscribes to bypass state. Each emission of that state restarts
 * every registered polling runnable with a new interval multiplier. startPollingForRefresh
 * registers the refresh runnable, and shutdown stops the executor, disposes the subscription and
 * forgets the runnables. When the starting-point update stream emits a failure while bypass mode
 * is on, loadStartingPoints substitutes cached starting points or the dasher's default starting
 * point.
 */
package com.brarilio.driverapp.delivery

import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.SchedulerFactory
import com.brarilio.driverapp.core.models.domain.DashStatus
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.StartingPointBusynessForShift
import com.brarilio.driverapp.core.models.domain.datamodel.PreDashStartingPointDataModel
import com.brarilio.driverapp.mapper.ShiftMapper
import com.brarilio.driverapp.delivery.errors.MessageRuntimeFiveException
import com.brarilio.driverapp.delivery2.BypassStateRepository
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.delivery2.PreDashStartingPointRepository
import com.brarilio.driverapp.delivery2.StartingPointRepository
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.util.DateTimeProvider
import com.brarilio.driverapp.util.isCheckedIn
import com.brarilio.driverapp.util.isStartingSoon
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PreDashManager(
    private val preDashRepo: PreDashStartingPointRepository,
    private val dasherStateRepository: DasherStateRepository,
    private val scheduledTaskExecutorFactory: SchedulerFactory,
    private val locationTracker: LocationTracker,
    private val bypassRepository: BypassStateRepository,
    private val startingPointRepository: StartingPointRepository,
    private val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * Holds only the bypass-state subscription; once shutdown disposes it, bypass changes no
     * longer reschedule polling.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runnables started with [startPolling], kept so they can be rescheduled when the
     * polling interval changes.
     */
    private val processedRunnables = mutableSetOf<Runnable>()

    /**
     * A var because shutdownNow cannot be undone; startPolling swaps in a fresh executor from the
     * factory whenever this one is shut down.
     */
    private var pollingExecutor: ScheduledThreadPoolExecutor =
        scheduledTaskExecutorFactory.newScheduledExecutor(THREAD_POOL_SIZE)

    init {
        // Runs at construction, before any runnable is registered, so an early emission
        // reschedules nothing until startPollingForRefresh has been called.
        subscribeToBypassState()
    }

    /**
     * Restarts the polling with an interval multiplier from remote config while bypass mode is
     * active, and with the default 1x multiplier otherwise.
     */
    private fun subscribeToBypassState() {

        // A failed outcome or a null or false value is treated as bypass off, which maps to the 1x
        // multiplier rather than to an error.
        val disposable = bypassRepository.observeBypassState().flatMapSingle { outcome ->
            val isBypassOn = outcome.value == true
            if (outcome.isSuccess && isBypassOn) {
                remoteConfigHelper.pollingMultiplier
            } else {
                // fall back to the default 1x multiplier
                Single.just(Outcome.success(1.0))
            }
        }.subscribe { outcome ->
            if (pollingExecutor.isShutdown) return@subscribe
            // The isShutdown check above means an emission arriving after shutdown() does not
            // revive polling.
            val value = outcome.value
            // on failure the current pollingExecutor keeps polling
            if (outcome.isSuccess && value != null) {
                // Cancels every scheduled runnable; the first startPolling call then creates a new
                // executor and the rest reuse it. Re-adding a runnable already in the set leaves
                // the set unchanged while it is being iterated.
                pollingExecutor.shutdownNow()
                processedRunnables.forEach { runnable ->
                    startPolling(runnable, value)
                }
            }
        }

        disposables.add(disposable)
    }

    private fun startPolling(runnable: Runnable, intervalMultiplier: Double = 1.0) {
        // Period is (60 * multiplier) truncated to whole seconds: 1.5 gives 90, 2.0 gives 120.
        // scheduleAtFixedRate rejects a period of 0, which a multiplier below 1/60 would produce.
        Logger.warn("PreDashManager", "startPolling() isShutdown=%b", pollingExecutor.isShutdown)
        if (pollingExecutor.isShutdown) {
            pollingExecutor = scheduledTaskExecutorFactory.newScheduledExecutor(THREAD_POOL_SIZE)
        }
        // Kept so a later bypass change can reschedule it; the initial delay of 0 makes the first
        // run happen immediately.
        processedRunnables.add(runnable)
        pollingExecutor.scheduleAtFixedRate(
            runnable,
            0,
            (UPDATE_FREQUENCY_SECONDS * intervalMultiplier).toLong(),
            TimeUnit.SECONDS
        )
    }

    /**
     * Each call builds a new Runnable object, so every startPollingForRefresh call adds a distinct
     * entry to processedRunnables and schedules another copy.
     */
    private fun Function0<Unit>.toRunnable(): Runnable {
        return Runnable {
            invoke()
        }
    }

    /**
     * A failed or empty repository outcome becomes an error carrying the upstream throwable; a
     * mapper result of null becomes a logged MessageRuntimeFiveException built from shiftId.
     */
    fun fetchStartingPointBusyness(shiftId: String): Single<Outcome<StartingPointBusynessForShift>> {
        return preDashRepo
            .getStartingPointsForShift(shiftId)
            .subscribeOn(Schedulers.io())
            .map { outcome ->
                val dataModel = outcome.value
                if (!outcome.isSuccess || dataModel == null) {
                    Outcome.error(outcome.throwable)
                } else {
                    val busynessForShift = ShiftMapper.toStartingPointDetails(dataModel)
                    if (busynessForShift == null) {
                        val exception = MessageRuntimeFiveException(shiftId);
                        Logger.logError(
                            exception,
                            "ShiftMapper.toStartingPointDetails returned null: %s",
                            shiftId
                        )
                        Outcome.error(exception)
                    } else {
                        Outcome.success(busynessForShift)
                    }
                }
            }
    }

    fun fetchStartingPointsForLocation(
        location: Location
    ): Single<Outcome<List<PreDashStartingPointDataModel>>> {

        // Passes the repository result through unchanged, only moving subscription onto the io
        // scheduler.
        return preDashRepo
            .getStartingPointsForLocation(location)
            .subscribeOn(Schedulers.io())
    }

    fun refreshStartingPoints() {
        // Runs on the caller's thread with the last known location; the polling runnable makes the
        // same repository call.
        val location = locationTracker.getLastLocation()
        preDashRepo.refreshStartingPoints(location)
    }

    fun fetchStartingPoint(id: Int): Single<Outcome<PreDashStartingPoint>> {
        // Same failure handling as fetchStartingPointBusyness: a failed outcome or null value
        // yields an error with the upstream throwable.
        return preDashRepo
            .getStartingPointById(id)
            .subscribeOn(Schedulers.io())
            .map { dataModel ->
                val startingPointDataModel = dataModel.value
                if (!dataModel.isSuccess || startingPointDataModel == null) {
                    Outcome.error(dataModel.throwable)
                } else {
                    Outcome.success(ShiftMapper.toPreDashDomain(startingPointDataModel))
                }
            }
    }

    /**
     * Fallback for a failed update: cachedOutcome is the failure it replaces, and it is returned
     * unchanged whenever no bypass data can be produced.
     */
    private fun loadStartingPoints(cachedOutcome: Outcome<List<PreDashStartingPoint>>): Observable<Outcome<List<PreDashStartingPoint>>> {
        // get current starting points and fallback to the starting point associated to the dasher
        // if we're in bypass mode

        return Single.zip(
            bypassRepository.getCachedBypassState(),
            preDashRepo.getAllStartingPoints(),
            BiFunction<Outcome<Boolean>, Outcome<List<PreDashStartingPointDataModel>>, Pair<Outcome<Boolean>, Outcome<List<PreDashStartingPointDataModel>>>> { bypassEnabledOutcome, hasCachedStartingPointsOutcome ->
                Pair(bypassEnabledOutcome, hasCachedStartingPointsOutcome)
            }
        )
            .flatMapObservable { pair ->
                val bypass = pair.first.value
                // Both reads come from one zip, so the bypass flag and the cached list are taken
                // together.
                val startingPoints = pair.second.value

                // A false, null or failed bypass read keeps the original failure.
                if (bypass != true) {
                    Observable.just(cachedOutcome)
                } else {

                    // A null list and an empty list both fall back to the dasher's default
                    // starting point.
                    if (startingPoints.isNullOrEmpty()) {

                        // Any failure or a missing defaultStartingPointId turns into an error
                        // outcome, which the next step turns back into cachedOutcome.
                        dasherStateRepository.getInstantPayoutStatus()
                            .flatMap { dasherOutcome ->
                                val dasher = dasherOutcome.value
                                val startingPointId = dasher?.defaultStartingPointId
                                if (!dasherOutcome.isSuccess || startingPointId == null) {
                                    Single.just(Outcome.error(dasherOutcome.throwable))
                                } else {
                                    startingPointRepository.getStartingPoint(startingPointId)
                                }
                            }
                            .flatMapObservable { startingPointOutcome ->
                                val dataModel = startingPointOutcome.value
                                if (!startingPointOutcome.isSuccess || dataModel == null) {
                                    // A failed or empty starting-point lookup ends in the original
                                    // failure, not in this lookup's error.
                                    Observable.just(cachedOutcome)
                                } else {
                                    // Produces a one-element list whose polyline is the segments
                                    // of the encoded polyline, in order.
                                    val startingPoints =
                                        listOf(
                                            ShiftMapper.createDefaultPreDash(
                                                defaultStartingPointName = dataModel.startingPoint.name,
                                                id = dataModel.startingPoint.id,
                                                polyline = dataModel.encodedPolyline.map { it.encodedPolylineSegment }
                                            )
                                        )
                                    // The analytics event fires only when bypass data actually
                                    // replaces the failure, in this branch and in the cached-list
                                    // branch below.
                                    AnalyticsEvents.bypassStateByType(BypassType.PRE_DASH_STARTING_POINTS)
                                    Observable.just(Outcome.success(startingPoints))
                                }
                            }

                    } else {
                        AnalyticsEvents.bypassStateByType(BypassType.PRE_DASH_STARTING_POINTS)
                        // Cached points in bypass mode are mapped with isFromDeeplink = true,
                        // unlike the normal update path.
                        Observable.just(startingPoints).map {
                            Outcome.success(ShiftMapper.toPreDashList(startingPoints, isFromDeeplink = true))
                        }
                    }
                }
            }
    }

    /**
     * Emits mapped starting points for every repository update; only failed updates go through the
     * bypass fallback in loadStartingPoints.
     */
    fun observeStartingPoints(): Observable<Outcome<List<PreDashStartingPoint>>> {
        return preDashRepo
            .getUpdates()
            .subscribeOn(Schedulers.io())
            .map { dataModels ->
                val mappedStartingPoints = dataModels.value
                if (!dataModels.isSuccess || mappedStartingPoints == null) {
                    Outcome.error(dataModels.throwable)
                } else {
                    Outcome.success(ShiftMapper.toPreDashList(mappedStartingPoints))
                }
            }
            .flatMap { outcome ->
                if (outcome.isSuccess)
                    // A successful update is passed on without consulting bypass state.
                    Observable.just(outcome)
                else
                    loadStartingPoints(outcome)
            }
            .onErrorReturn { error ->
                Outcome.error(error)
            }
    }

    /**
     * Always schedules at the default 1x multiplier, so the period is 60 seconds until the next
     * bypass emission reschedules it.
     */
    fun startPollingForRefresh() {
        startPolling({
            preDashRepo.refreshStartingPoints(locationTracker.getLastLocation())
        }.toRunnable())
    }

    /**
     * The executor is stopped first, then the subscription is disposed, then the runnables are
     * forgotten, so a later startPolling begins with a fresh executor and only its own runnable.
     */
    fun shutdown() {
        if (!pollingExecutor.isShutdown) {
            pollingExecutor.shutdownNow()
        }
        disposables.dispose()
        processedRunnables.clear()
    }

    /**
     * Resolves the [DashStatus] of a scheduled dash.
     */
    companion object DashStateResolver {

        /**
         * The pool size used for every executor that the factory creates here.
         */
        private const val THREAD_POOL_SIZE = 2
        /**
         * Base polling period, multiplied by the remote-config multiplier while bypass mode is on.
         */
        private const val UPDATE_FREQUENCY_SECONDS = 60L

        /**
         * A dash is DASHING once checked in, whatever its other fields say. A dash starting soon
         * is CONFIRM_PRE_CLAIMED if it has items and READY_FOR_CHECKIN if it has none. Otherwise
         * the start time decides. For example, with isDashNow false, a start 30 minutes away gives
         * PENDING, 3 hours gives UPCOMING and 2 days gives FUTURE. With isDashNow true, the
         * 30-minute case gives UPCOMING.
         */
        fun resolve(
            dash: ScheduledDelivery?,
            dateTimeProvider: DateTimeProvider,
            isDashNow: Boolean
        ): DashStatus {
            return when {
                dash == null -> DashStatus.NONE
                // Must come before the starting-soon checks so that a checked-in dash is never
                // reported as awaiting check-in.
                isCheckedIn(dash) -> DashStatus.DASHING
                dash.itemCount > 0 && isStartingSoon(dash, dateTimeProvider, isDashNow) ->
                    DashStatus.CONFIRM_PRE_CLAIMED
                isStartingSoon(dash, dateTimeProvider, isDashNow) -> DashStatus.READY_FOR_CHECKIN
                else -> {
                    val timeSlot = DateTime(dash.scheduledStartTime)
                    when {
                        // The PENDING window is skipped entirely for dash-now, so such dashes fall
                        // through to the 24-hour check.
                        !isDashNow && dateTimeProvider.now().plusMinutes(60).isAfter(timeSlot) -> DashStatus.PENDING
                        dateTimeProvider.now().plusHours(24).isAfter(timeSlot) -> DashStatus.UPCOMING
                        else -> DashStatus.FUTURE
                    }
                }
            }
        }
    }
}
