/*
 * Streams the device's location fixes during a shift to a telemetry repository, adding motion,
 * vehicle, task-state and dasher details to each upload. configureForShift reads two experiments,
 * then startUpdates subscribes to motion, task, vehicle and either batched fast or single location
 * streams. Each batch passes through reportLocationAsync, sendPendingLocations and
 * sendLocationToDsj. An upload is either DSJ-flagged, at most once every SEND_TIMEOUT_MS, or
 * collector-only. Batched uploads that fail are kept in pendingLocations, guarded by pendingLock,
 * and are prepended to later batches. stopUpdates clears shift state and the shared subscriptions.
 */
package com.brarilio.driverapp.dispatch

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.location.LocationWithTimeStamp
import com.brarilio.driverapp.core.requests.bodies.DetectedMotion
import com.brarilio.driverapp.core.models.enums.MotionType
import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MotionTracker
import com.brarilio.driverapp.delivery.SpoofingDetector
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.MessageRuntimeEightException
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.delivery2.ShiftLocationRepository
import com.brarilio.driverapp.delivery2.VehicleRepository
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.framework.realtime.TimeSyncController
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.joda.time.DateTime

/**
 * Sends dasher telemetry to DSJ for the duration of a shift.
 * Also handles a subset of location telemetry directly talking to the API.
 */
class TelemetrySender(
    private val locationTracker: LocationTracker,
    private val motionTracker: MotionTracker,
    private val telemetryRepository: ShiftLocationRepository,
    private val dasherStateRepository: DasherStateRepository,
    private val vehiclesRepository: VehicleRepository,
    private val taskManager: TaskManager,
    private val fraudDetector: SpoofingDetector,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val experimentHelper: DasherExperimentHelper,
    private val locationUpdateTelemetry: LocationUpdateTelemetry,
    private val realTimeProvider: TimeSyncController
) {
    /**
     * These two are held outside subscriptions, so the clear() in stopUpdates does not dispose
     * them; each is disposed when it is replaced, and taskSubscription also in updateCurrentState.
     */
    private var taskSubscription: Disposable? = null
    private var locationSendSubscription: Disposable? = null

    /**
     * Written by the motion stream and read when each upload builds its motion sample; null yields
     * an UNKNOWN sample with confidence -1.
     */
    private var lastActivityResult: ActivityRecognitionResult? = null
    /**
     * Null outside a shift; sendLocationToDsj checks it and drops the upload when it is null.
     */
    private val shiftId = AtomicReference<String>()
    /**
     * Filled by the first successful lookup in resolveDasherId and cleared by stopUpdates, so each
     * shift fetches it again.
     */
    private val dasherId = AtomicReference<String?>()
    /**
     * These are read inside the upload chain when it runs, so an upload carries the values current
     * at that moment, with null sent as an empty string.
     */
    val vehicleId = AtomicReference<String>()
    val vehicleType = AtomicReference<String>()
    val currentState = AtomicReference<String>()
    val currentTaskId = AtomicReference<String?>()
    private val subscriptions = CompositeDisposable()
    /**
     * Locations whose batched upload failed or was cancelled, capped at MAX_CACHED_LOCATION_SIZE
     * by dropping from the front; accessed only under pendingLock.
     */
    private val pendingLocations = mutableListOf<LocationWithTimeStamp>()

    private var useServerTime: Boolean = false
    /**
     * Time of the last DSJ-flagged send; starting at 0 lets the first batch qualify.
     */
    private var lastSendTimeMillis: Long = 0
    private val pendingLock = Any()

    /**
     * Returns the live reference, so callers see later updates and the clear in stopUpdates.
     */
    fun getValidDasherId(): AtomicReference<String?> {
        return dasherId
    }

    private fun sendToCollectorApi(
        locations: ArrayList<LocationWithTimeStamp>,
        motionSample: DetectedMotion,
        shouldUploadApiOnFailure: Boolean
    ) {
        Logger.info(TAG, "sendLocationToCollectorApiAsync()")

        sendLocationToDsj(locations, motionSample, shouldUploadApiOnFailure, shouldSendToDsj = false)
    }

    private fun sendLocationToDsj(
        locations: List<LocationWithTimeStamp>,
        motionSample: DetectedMotion,
        shouldUploadApiOnFailure: Boolean,
        shouldSendToDsj: Boolean
    ) {
        shiftId.get()?.let { shiftId ->
            Logger.warn(TAG, "sendLocationToDSJIfApplicableAndCollectorApiAlwaysAsync %s", shiftId)

            // A newer send cancels one still in flight; the cancelled send's locations are put back
            // into the cache when the send caches on failure.
            locationSendSubscription?.dispose()
            // The dasher id is resolved first; if that lookup fails, the chain yields a failure
            // outcome with the lookup error, which the failure branch below treats like a failed
            // upload.
            locationSendSubscription = resolveDasherId()
                .flatMap { outcome ->
                    outcome.value?.let { dasherId ->
                        telemetryRepository.submitLocations(
                            dasherId,
                            shiftId,
                            locations,
                            motionSample,
                            vehicleId.get().orEmpty(),
                            vehicleType.get().orEmpty(),
                            currentState.get().orEmpty(),
                            currentTaskId.get().orEmpty(),
                            shouldSendToDsj,
                            true
                        )
                    } ?: Single.just(OutcomeStatus.failure(outcome.error))
                }
                .subscribeOn(ioScheduler)
                .doOnDispose {
                    // Cancelled locations go back at the front of the cache so they lead the next
                    // drained batch; the cap then trims from the front, e.g. 850 cached plus 100
                    // returned gives 950 and the first 50 are dropped.
                    if (shouldUploadApiOnFailure) {
                        synchronized(pendingLock) {
                            pendingLocations.addAll(0, locations)
                            if (pendingLocations.size > MAX_CACHED_LOCATION_SIZE) {
                                pendingLocations.subList(
                                    0,
                                    pendingLocations.size - MAX_CACHED_LOCATION_SIZE
                                ).clear()
                            }
                        }
                    }
                }
                .subscribe { outcome ->
                    if (outcome.isSuccess) {
                        Logger.warn(TAG, "location sent $outcome")
                    } else {
                        Logger.warn(TAG, "Unable to send location $outcome")
                        // Only batched fast uploads are cached; single fixes from reportLocation
                        // pass false and are not kept.
                        if (shouldUploadApiOnFailure) {
                            synchronized(pendingLock) {
                                pendingLocations.addAll(locations)
                                // Drop the oldest cached locations beyond MAX_CACHED_LOCATION_SIZE.
                                if (pendingLocations.size > MAX_CACHED_LOCATION_SIZE) {
                                    // Example: 880 cached plus a failed batch of 60 gives 940, the
                                    // first 40 are cleared to leave 900, and the event reports
                                    // currentRequestSize 60 and totalPreviousSize 940.
                                    val totalPreviousSize = pendingLocations.size
                                    pendingLocations.subList(
                                        0,
                                        pendingLocations.size - MAX_CACHED_LOCATION_SIZE
                                    ).clear()
                                    val currentRequestSize = locations.size
                                    val param = mapOf(
                                        "currentRequestSize" to currentRequestSize.toString(),
                                        "totalPreviousSize" to totalPreviousSize.toString()
                                    )
                                    Logger.logEvent("collector_api_failure_more_than_15m") { param }

                                    locationUpdateTelemetry.reportLocationNotSending(param)
                                }
                            }
                        }

                    }
                }
        } ?: Logger.warn(TAG, "location not sent due to invalid shiftId")
    }

    private fun subscribeToPreferredVehicle() {
        // Vehicle fields are set only when the outcome succeeds with a value; otherwise they stay
        // unset and are sent as empty strings. MessageRuntimeEightException is logged as a missing
        // cached vehicle, any other error as an error.
        subscriptions.add(
            vehiclesRepository
                .getPreferredVehicle()
                .subscribeOn(ioScheduler)
                .subscribeBy(onSuccess = { outcome ->
                    outcome
                        .value
                        ?.takeIf { outcome.isSuccess }
                        ?.also { vehicle ->
                            vehicleId.set(vehicle.id.toString())
                            vehicleType.set(vehicle.vehicleTypeId.toString())
                        }
                        ?: if (outcome.error is MessageRuntimeEightException) {
                            Logger.info(TAG, "No preferred vehicle found in cache")
                        } else {
                            Logger.logError(outcome.error)
                        }
                })
        )
    }

    private fun startUpdates(shiftId: String, shouldUseFastLocations: Boolean) {
        // stopUpdates runs first so an earlier shift's subscriptions and ids are cleared before
        // new ones are added; shiftId is set only after that clear.
        stopUpdates()
        Logger.warn(TAG, "startUpdates $shiftId")
        subscribeToTaskChanges()
        // Runs the first task lookup; subscribeToTaskChanges repeats it on every task change.
        observeActiveTask()

        this.shiftId.set(shiftId)
        // get vehicle info from cache, if found set till next online
        subscribeToPreferredVehicle()
        subscriptions.add(
            motionTracker.getResults()
                .subscribe { motionOutcome ->
                    Logger.warn(TAG, "motionUpdates.onNext %s", motionOutcome.value)
                    // Outcomes without a value keep the previous motion result.
                    motionOutcome.value?.also { lastActivityResult = it }
                }
        )

        // The fast stream delivers batches that are cached on failure; the regular stream delivers
        // single fixes that are timestamped here and never cached.
        if (shouldUseFastLocations) {
            subscriptions.add(
                locationTracker.getFastLocationsSubject()
                    .subscribe { locationWithTimeStampsOutcome ->
                        Logger.warn(
                            TAG,
                            "fastLocationChangedEvents.onNext ${locationWithTimeStampsOutcome.value}"
                        )
                        // shouldUseFastLocations is always true in this branch, so caching on
                        // failure is enabled.
                        locationWithTimeStampsOutcome.value?.let { reportLocationAsync(it, shouldUseFastLocations) }
                    }
            )
        } else {
            subscriptions.add(
                locationTracker.getLocationSubject()
                    .subscribe { locationOutcome ->
                        Logger.warn(TAG, "locationChangedEvents.onNext ${locationOutcome.value}")
                        locationOutcome.value?.let { location ->
                            val timeStamp = if (useServerTime) {
                                val lastSyncedTimeStampMillis = realTimeProvider.getSyncedTimeMillis()
                                DateTime(lastSyncedTimeStampMillis).toIso8601UtcString()
                            } else {
                                DateTime(System.currentTimeMillis()).toIso8601UtcString()
                            }
                            reportLocation(
                                LocationWithTimeStamp(
                                    location,
                                    timeStamp
                                )
                            )
                        }
                    }
            )
        }
    }

    fun configureForShift(shiftId: String) {
        // Updates start only after both experiment results arrive, handled on mainScheduler; a
        // missing value counts as false, and useServerTime is set before startUpdates so the first
        // fix uses it.
        subscriptions.add(
            Singles.zip(
                experimentHelper.getBooleanExperiment("android_dx_fast_location_update_202104"),
                experimentHelper.getBooleanExperiment("android_dx_enable_real_time_sync_for_location_v1")
            )
                .observeOn(mainScheduler)
                .subscribe { (fastUpdate, useServerTime) ->
                    this.useServerTime = useServerTime.value ?: false
                    startUpdates(shiftId, fastUpdate.value ?: false)
                }
        )
    }


    /**
     * currentState, currentTaskId, pendingLocations and lastSendTimeMillis keep their values.
     * clear() disposes every shared subscription but leaves the container usable for the next
     * startUpdates.
     */
    fun stopUpdates() {
        Logger.warn(TAG, "stopUpdates $shiftId")
        shiftId.set(null)
        dasherId.set(null)
        vehicleId.set(null)
        vehicleType.set(null)
        lastActivityResult = null
        subscriptions.clear()
    }

    fun toMotionSample(activityResult: ActivityRecognitionResult?): DetectedMotion {

        val activity = activityResult?.mostProbableActivity

        // Only the most probable activity is used; ON_FOOT and WALKING both become WALKING, and
        // any type not listed, or a null result, becomes UNKNOWN.
        val motionType = when (activity?.type) {
            DetectedActivity.STILL -> MotionType.STATIONARY
            DetectedActivity.IN_VEHICLE -> MotionType.AUTOMOTIVE
            DetectedActivity.ON_BICYCLE -> MotionType.CYCLING
            DetectedActivity.RUNNING -> MotionType.RUNNING
            DetectedActivity.WALKING, DetectedActivity.ON_FOOT -> MotionType.WALKING
            else -> MotionType.UNKNOWN
        }

        val probability = activity?.confidence ?: -1
        return DetectedMotion(type = motionType, confidence = probability)
    }

    /**
     * Sends one fix on its own; a failed upload of it is not cached.
     */
    fun reportLocation(locationWithTimeStamp: LocationWithTimeStamp) {
        val locationList = ArrayList<LocationWithTimeStamp>()
        locationList.add(locationWithTimeStamp)

        reportLocationAsync(locationList, shouldUploadApiOnFailure = false)
    }

    private fun updateCurrentState(state: String, taskId: String?) {
        // This disposes the task lookup whose success or error callback normally calls this
        // method; the new values are read by later uploads.
        taskSubscription?.dispose()
        currentTaskId.set(taskId)
        currentState.set(state)
    }

    /**
     * Observes the state of the active task.
     */
    private fun observeActiveTask() {
        // A new lookup replaces any pending one, so only the latest result sets the state.
        taskSubscription?.dispose()
        taskSubscription = taskManager.currentTaskSingle.subscribeBy(
            onError = {
                updateCurrentState("LOOKING_FOR_DELIVERIES", "")
            },

            onSuccess = loadedTask@{ task ->
                val store = task.store
                // A failed lookup or a task without a store resets to LOOKING_FOR_DELIVERIES with
                // an empty task id.
                if (store == null) {
                    updateCurrentState("LOOKING_FOR_DELIVERIES", "")
                    return@loadedTask
                }

                // Checks run from the latest delivery stage to the earliest, so the furthest
                // timestamp reached decides: a store with both pickup and confirmation times gives
                // GOING_TO_CUSTOMER. With no timestamps set, the previous state stays.
                val newState = when {
                    store.actualDeliveryTime != null -> "FINISH_DELIVERIES"
                    store.actualPickupTime != null -> "GOING_TO_CUSTOMER"
                    store.dasherConfirmedAtStoreTime != null -> "WAITING_AT_STORE"
                    store.dasherConfirmedTime != null -> "PICKING_UP"
                    store.dasherAssignedTime != null -> "WAITING_TO_ACCEPT_ORDER"
                    else -> null
                }

                if (newState != null) {
                    updateCurrentState(newState, task.deliveryId)
                }
            }
        )
    }

    /**
     * A cached id is returned without a lookup; otherwise the instant payout status lookup
     * supplies the dasher id, which is cached. A failed lookup returns its error and leaves the
     * cache empty.
     */
    private fun resolveDasherId(): Single<Outcome<String>> {
        val localDasherId = dasherId.get()

        return if (localDasherId != null) {
            Single.just(Outcome.success(localDasherId))
        } else {
            dasherStateRepository.getInstantPayoutStatus()
                .map { outcome ->
                    outcome.value?.let { dasher ->
                        dasherId.set(dasher.id)
                        Outcome.success(dasher.id)
                    } ?: Outcome.failure(outcome.error)
                }
        }
    }

    /**
     * Returns the locations that come from a mock provider, not the remaining ones; the caller
     * removes them from its own list.
     */
    private fun filterMockLocations(locations: ArrayList<LocationWithTimeStamp>): ArrayList<LocationWithTimeStamp> {
        val mockLocations = arrayListOf<LocationWithTimeStamp>()
        locations.forEach { locationWithTimeStamp ->
            if (locationWithTimeStamp.location.isFromMockProvider) {
                mockLocations.add(locationWithTimeStamp)
            }
        }
        return mockLocations
    }

    private fun subscribeToTaskChanges() {
        // Each task state update or completion reruns observeActiveTask so currentState follows
        // the task.
        subscriptions.add(
            taskManager.stateUpdateStream().subscribe {
                observeActiveTask()
            }
        )
        subscriptions.add(
            taskManager.completionStream().subscribe {
                observeActiveTask()
            }
        )
    }

    private fun reportLocationAsync(locations: ArrayList<LocationWithTimeStamp>, shouldUploadApiOnFailure: Boolean) {
        Logger.warn(TAG, "reportLocationAsync ${locations.size}")
        // The subscription removes itself from subscriptions once it terminates; delete drops it
        // without disposing, and the reference is set when subscribe returns.
        val subscriptionRef = AtomicReference<Disposable>()
        subscriptions.add(
            Singles.zip(
                fraudDetector.observeGeoSpoofingExperiment(),
                experimentHelper.getBooleanExperiment("android_dx_disable_location_update_to_dsj")
            )
                .subscribeOn(ioScheduler)
                .doAfterTerminate { subscriptionRef.get()?.let { subscriptions.delete(it) } }
                .subscribe { (shouldCheckLocationForBeingMock, disableLocationUpdateExperimentOutcome) ->
                    Logger.warn(TAG, "reportLocationAsync $shouldCheckLocationForBeingMock")
                    // locationsToSend is the same list object as locations, so removing mock fixes
                    // also changes the caller's list.
                    var locationsToSend: ArrayList<LocationWithTimeStamp> = locations
                    if (shouldCheckLocationForBeingMock) {
                        synchronized(pendingLock) {
                            val mockLocations = filterMockLocations(locations)
                            if (mockLocations.isNotEmpty()) {
                                locationsToSend.removeAll(mockLocations)
                                // If every fix was mock, nothing is sent and the cache is not
                                // drained in this call.
                                if (locationsToSend.isEmpty()) return@subscribe
                            }
                        }
                    }
                    sendPendingLocations(locationsToSend, disableLocationUpdateExperimentOutcome, shouldUploadApiOnFailure)
                }
                .also { subscriptionRef.set(it) }
        )
    }

    private fun sendPendingLocations(
        locations: ArrayList<LocationWithTimeStamp>,
        disableLocationUpdateExperimentOutcome: Outcome<Boolean>,
        shouldUploadApiOnFailure: Boolean
    ) {
        // DSJ sending stays on unless the disable experiment returns true; a missing value keeps
        // it on.
        var shouldSendToDsj: Boolean =
            disableLocationUpdateExperimentOutcome.value?.let { !it } ?: true
        val batchLocations = mutableListOf<LocationWithTimeStamp>()
        synchronized(pendingLock) {
            // Cached locations are drained only for batched calls and placed before the new ones,
            // at most MAX_LOCATION_BATCH_SIZE per call: with 300 cached, 120 are taken; with 50,
            // all are taken and the cache empties.
            if (shouldUploadApiOnFailure) {
                // Take at most MAX_LOCATION_BATCH_SIZE cached locations
                if (pendingLocations.size > MAX_LOCATION_BATCH_SIZE) {
                    val remainingLocations =
                        pendingLocations.subList(0, MAX_LOCATION_BATCH_SIZE)
                    batchLocations.addAll(remainingLocations)
                    pendingLocations.removeAll(remainingLocations)
                } else {
                    batchLocations.addAll(pendingLocations)
                    pendingLocations.clear()
                }
            }
            batchLocations.addAll(locations)
        }

        synchronized(pendingLock) {
            // A DSJ-flagged send needs SEND_TIMEOUT_MS since the last one, measured as an absolute
            // difference. Example: last send at 10,000 ms and now 25,000 ms gives 15,000 < 20,000,
            // so this batch goes collector-only.
            val currentTime = System.currentTimeMillis()
            val timeDifference = Math.abs(currentTime - lastSendTimeMillis)
            val timeInterval = timeDifference >= SEND_TIMEOUT_MS
            val motionSample = toMotionSample(lastActivityResult)

            if (timeInterval && shouldSendToDsj) {
                sendLocationToDsj(batchLocations, motionSample, shouldUploadApiOnFailure, shouldSendToDsj)
                // Recorded when the send starts, whatever its outcome.
                lastSendTimeMillis = currentTime
            } else {
                // Both paths share locationSendSubscription, so this send also cancels any upload
                // still in flight.
                sendToCollectorApi(ArrayList(batchLocations), motionSample, shouldUploadApiOnFailure)
            }
        }
    }

    companion object {
        private const val TAG = "TelemetrySender"
        private const val MAX_CACHED_LOCATION_SIZE = 900 //15 minutes
        private const val MAX_LOCATION_BATCH_SIZE = 120
        private val SEND_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20)
    }
}
