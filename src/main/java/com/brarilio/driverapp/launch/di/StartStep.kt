/*
 * Runs the app's launch sequence and produces one pass or fail result. start() starts a batch of
 * asynchronous manager calls side by side and records each pending call in a shared map that is
 * guarded by locking on the map itself. Each call stores its subscription when it begins and
 * reports through onRequiredCallFinished when it ends. A failed required call tears everything
 * down, while optional calls are simply dropped from the map. Once no required call is left, an
 * app version check runs, and its verdict is pushed into a BehaviorSubject that the Single
 * returned by start() reads.
 */
package com.brarilio.driverapp.launch.di

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.android.tracking.TrackingManager
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.ToastHelper
import com.brarilio.driverapp.banner.ApiClient
import com.brarilio.driverapp.banner.PushRegistrator
import com.brarilio.driverapp.core.telemetry.StartStepTelemetry
import com.brarilio.driverapp.delivery.AppUpdateStatus
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherAppUpdateManager
import com.brarilio.driverapp.delivery.DebugConfigManager
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.delivery.DeviceFilterManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationTransactionManager
import com.brarilio.driverapp.delivery.StartingPointManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.launch.errors.AppOutdatedException
import com.brarilio.driverapp.launch.errors.AppUnsupportedException
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * mainScheduler receives the final result and the task manager callbacks, and ioScheduler runs the
 * result subscription and the version check. The other manager calls get no scheduler here, so
 * they run on whatever threads their own Singles use.
 */
class StartStep(private val systemMessenger: ToastHelper,
                         private val dasherAppUpdateManager: DasherAppUpdateManager,
                         private val dashManager: DashManager,
                         private val taskManager: TaskManager,
                         private val experimentHelper: DasherExperimentHelper,
                         private val bypassManager: BypassManager,
                         private val navPreferencesManager: MapProviderController,
                         private val startingPointManager: StartingPointManager,
                         private val locationTracker: LocationTracker,
                         private val pushRegistrator: PushRegistrator,
                         private val deliveryChatManager: DeliveryChatManager,
                         private val deliveryChatPushHandler: ApiClient,
                         private val debugConfigManager: DebugConfigManager,
                         private val tracking: TrackingManager,
                         private val deviceFilterHelper: DeviceFilterManager,
                         private val mainScheduler: Scheduler,
                         private val ioScheduler: Scheduler,
                         private val startStepTelemetry: StartStepTelemetry,
                         private val navTransactionManager: NavigationTransactionManager) {

    /**
     * Handle of the pending version check. It is replaced each time the last required call
     * finishes and is disposed by reset().
     */
    private var versionCheckDisposable: Disposable? = null
    /**
     * Carries launch results. Because a BehaviorSubject replays its latest item, a result emitted
     * before the io-scheduled subscription attaches still reaches the caller of start().
     */
    private val startUpdates: BehaviorSubject<StartUpdate> = BehaviorSubject.create()
    /**
     * Pending calls keyed by step. An entry lives from markRequired or markNotRequired until its
     * call finishes, is skipped, or everything is disposed. All access locks on this map.
     */
    private val callPairs = mutableMapOf<StartStepCall, CallPair>()

    /**
     * Each subscription restarts the whole sequence. Any error in the subject chain becomes a
     * failure status instead of an onError, and the result is delivered on mainScheduler.
     */
    fun start(): Single<OutcomeStatus> {

        return internalStartResult()
                .subscribeOn(ioScheduler)
                .doOnSubscribe {
                    // Pushes UndefinedUpdate so that the item the subject replays is no longer a
                    // previous run's ResultUpdate. It also cancels calls left over from a previous
                    // run.
                    reset()

                    // a failure of a required call stops the start step
                    markRequired(
                        StartStepCall.DASH_MANAGER,
                        StartStepCall.TASK_MANAGER,
                        StartStepCall.DEVICE_FILTER_HELPER,
                        StartStepCall.EXPERIMENT_HELPER
                    )

                    // the result of these calls doesn't block the start step
                    markNotRequired(
                        StartStepCall.BYPASS_MANAGER,
                            StartStepCall.NAV_PREFERENCES_MANAGER,
                            StartStepCall.STARTING_POINT_MANAGER,
                            StartStepCall.LOCATION_TRACKER,
                            StartStepCall.PUSH_REGISTRATOR,
                            StartStepCall.DELIVERY_CHAT_MANAGER,
                            StartStepCall.NAV_TRANSACTION_MANAGER
                        )

                    // Marking must come first, because every call looks up its own entry when it
                    // subscribes and again when it finishes.
                    runStartSteps()
                }
            .onErrorReturn { OutcomeStatus.failure(it) }
            .observeOn(mainScheduler)
    }

    /**
     * Not required, so its outcome only removes its entry. A failure here never stops launch,
     * despite the callback's name.
     */
    private fun checkBypassManager() {
        // BypassManager setup
        bypassManager.enableCommandoMode()
            .doOnSubscribe { disposable ->
                setCallDisposable(StartStepCall.BYPASS_MANAGER, disposable)
            }
            .subscribe { res ->
                if (res.isSuccess) {
                    bypassManager.startObservingBypass()
                } else {
                    Logger.verbose(TAG, "BypassManager failed on app launch: %s", res.error.localizedMessage)
                }
                onRequiredCallFinished(StartStepCall.BYPASS_MANAGER, res)
            }
    }

    /**
     * onSuccess receives the started flag and runs before the DASH_MANAGER entry is removed. A
     * skipped TASK_MANAGER is therefore already gone when the remaining required calls are
     * counted. onSuccess is not called on failure.
     */
    private fun startDashManager(onSuccess: (Boolean) -> Unit) {
        dashManager.startDashManager()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.DASH_MANAGER, disposable) }
            .subscribe { response: Outcome<Boolean> ->
                if (response.isSuccess) {
                    if (response.value == true) {
                        // dash manager started, enable polling
                        dashManager.startPolling()
                    }

                    // A null value counts as not started. Example: a successful response with a
                    // null value calls onSuccess(false), so TASK_MANAGER is removed instead of
                    // started.
                    onSuccess(response.value ?: false)
                } else {
                    Logger.verbose(TAG, "DashManager failed on app launch: %s",response.error.localizedMessage)
                }
                // Converts the Boolean outcome to a plain status. Because DASH_MANAGER is
                // required, a failure here ends the whole launch.
                onRequiredCallFinished(StartStepCall.DASH_MANAGER, response.toStatus())
            }
    }

    /**
     * Runs without tracking: it has no map entry and no stored disposable. It neither gates the
     * result nor is cancelled by reset().
     */
    private fun subscribeDebugConfig() {
        debugConfigManager.fetchUserAndSetDebugConfig()
            .subscribe { res ->
                if (!res.isSuccess) {
                    Logger.verbose(TAG, "DebugConfigManager failed on app launch")
                }
            }
    }

    private fun startDeliveryChat() {
        // Not required. Both outcomes only log, start push observing and then remove the entry.
        deliveryChatManager.initialize()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.DELIVERY_CHAT_MANAGER, disposable) }
            .subscribe { res ->
                if (res.isSuccess) {
                    Logger.warn(TAG, "Successfully register for chat access")
                } else {
                    Logger.verbose(TAG, "failed to register for chat access")
                }

                // we always register regardless chat sdk register success or not
                deliveryChatPushHandler.startObserving()
                onRequiredCallFinished(StartStepCall.DELIVERY_CHAT_MANAGER, res)
            }
    }

    /**
     * Required, so a failed refresh ends launch through stopWithError.
     */
    private fun startDeviceFilter() {
        deviceFilterHelper.refreshAndObserveUpdates()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.DEVICE_FILTER_HELPER, disposable) }
            .subscribe { res ->
                if (!res.isSuccess) {
                    Logger.error(TAG, "DeviceFilterHelper failed on app launch: %s", res.error.localizedMessage)
                }
                onRequiredCallFinished(StartStepCall.DEVICE_FILTER_HELPER, res)
            }
    }

    private fun startExperiments() {
        // doOnSuccess fires for every emitted outcome, failed ones included, because failures
        // arrive as values. The correlation ID experiment is therefore queried either way.
        experimentHelper.start()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.EXPERIMENT_HELPER, disposable) }
            .doOnSuccess { trackCorrelationId() }
            .subscribe { res ->
                if (!res.isSuccess) {
                    Logger.verbose(TAG, "ExperimentHelper failed on app launch: %s", res.error.localizedMessage)
                }
                onRequiredCallFinished(StartStepCall.EXPERIMENT_HELPER, res)
            }
    }

    /**
     * Not required, so launch can finish while this call is still waiting for a first location.
     */
    private fun startLocationTracker() {
        locationTracker.awaitFirstLocation()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.LOCATION_TRACKER, disposable) }
            .subscribe { res ->
                if (!res.isSuccess) {
                    Logger.verbose(TAG, "LocationTracker failed on app launch")
                }
                onRequiredCallFinished(StartStepCall.LOCATION_TRACKER, res)
            }
    }

    /**
     * Starts every call back to back without waiting, and they complete in whatever order the
     * managers produce. The result is decided only in onRequiredCallFinished. TASK_MANAGER starts
     * only after DashManager reports that it started.
     */
    private fun runStartSteps() {
        startDashManager { dashManagerStarted ->
            if (dashManagerStarted) {
                startTaskManager()
            } else {
                // Dropping the entry lets the remaining required calls finish launch without the
                // task manager.
                removeCall(StartStepCall.TASK_MANAGER)
            }
        }
        startDeviceFilter()
        startExperiments()
        checkBypassManager()
        startNavPreferences()
        startStartingPoint()
        startLocationTracker()
        startPushRegistrator()
        startDeliveryChat()
        subscribeDebugConfig()
        startNavTransaction()
    }

    /**
     * Not required. A failure is also reported to telemetry before the entry is removed.
     */
    private fun startNavPreferences() {
        navPreferencesManager.observeNavigationOutcome()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.NAV_PREFERENCES_MANAGER, disposable) }
            .subscribe { res ->
                if (!res.isSuccess) {
                    startStepTelemetry.reportNavPreferencesFailure(res.error)
                    Logger.verbose(TAG, "NavPreferencesManager failed on app launch: %s", res.error.localizedMessage)
                }
                onRequiredCallFinished(StartStepCall.NAV_PREFERENCES_MANAGER, res)
            }
    }

    /**
     * Not required and never logged; any outcome just removes its entry.
     */
    private fun startNavTransaction() {
        navTransactionManager.checkAndInitialize()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.NAV_TRANSACTION_MANAGER, disposable) }
            .subscribe { res ->
                onRequiredCallFinished(StartStepCall.NAV_TRANSACTION_MANAGER, res)
            }
    }

    /**
     * Not required; a failed registration is only logged.
     */
    private fun startPushRegistrator() {
        pushRegistrator.start()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.PUSH_REGISTRATOR, disposable) }
            .subscribe { res ->
                if (!res.isSuccess) {
                    Logger.verbose(TAG, "PushRegistrator failed on app launch")
                }
                onRequiredCallFinished(StartStepCall.PUSH_REGISTRATOR, res)
            }
    }

    /**
     * Not required; a failure to clear the cache is logged and does not affect launch.
     */
    private fun startStartingPoint() {
        startingPointManager.clearCacheForResult()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.STARTING_POINT_MANAGER, disposable) }
            .subscribe { res ->
                if (!res.isSuccess) {
                    Logger.verbose(TAG, "StartingPointManager failed on app launch")
                }
                onRequiredCallFinished(StartStepCall.STARTING_POINT_MANAGER, res)
            }
    }

    /**
     * Unlike the other calls, the observeOn places startTaskManager() and the completion
     * bookkeeping on mainScheduler.
     */
    private fun startTaskManager() {
        taskManager
            .startManager()
            .doOnSubscribe { disposable -> setCallDisposable(StartStepCall.TASK_MANAGER, disposable) }
            .observeOn(mainScheduler)
            .subscribe { res ->
                if (res.isSuccess) {
                    taskManager.startTaskManager()
                } else {
                    Logger.verbose(TAG, "TaskManager failed on app launch: %s", res.error.localizedMessage)
                }
                onRequiredCallFinished(StartStepCall.TASK_MANAGER, res)
            }
    }

    /**
     * Reached while onRequiredCallFinished already holds the callPairs lock. disposeAllCalls takes
     * the same lock again, which works because JVM monitors are reentrant. The logged counts are
     * the calls still pending when the failure arrived.
     */
    private fun stopWithError(error: Throwable) {
        Logger.verbose(TAG, "stopWithError %s, %s", "requiredCalls=${callPairs.values.count { it.isRequired }}", "notRequiredCalls=${callPairs.values.count { !it.isRequired }}")

        disposeAllCalls()
        // The first failing required call decides the result. Later finishes find no entry and
        // return early.
        startUpdates.onNext(StartUpdate.ResultUpdate(OutcomeStatus.failure(error)))
    }

    /**
     * Maps the update manager's verdict to a pass or fail status. Only the two blocking statuses
     * fail. A warning shows a toast and still passes, and a failed check also passes.
     */
    private fun checkAppVersion(): Single<OutcomeStatus> {
        return dasherAppUpdateManager.checkAppVersion()
            .map { versionCheckCommandResult ->
                if (versionCheckCommandResult.isSuccess) {
                    val status = versionCheckCommandResult.value
                    when (status) {
                        // Example: this status yields a failure carrying the update info, and
                        // start() hands that failure to its caller as the launch result.
                        AppUpdateStatus.BLOCKING_UPDATE_FROM_PLAYSTORE_NEEDED ->
                            OutcomeStatus.failure(AppOutdatedException(status.getAppUpdateInfo()))
                        AppUpdateStatus.BLOCKING_CURRENT_VERSION_NOT_SUPPORTED ->
                            OutcomeStatus.failure(AppUnsupportedException())
                        AppUpdateStatus.WARNING_UPDATE_AVAILABLE -> {
                            systemMessenger.showToast(R.string.login_msg_update_available)
                            OutcomeStatus.success()
                        }
                        else -> OutcomeStatus.success()
                    }
                } else {
                    // A failed check is not allowed to block launch, so the error is only logged
                    // and recorded as an event.
                    val error = versionCheckCommandResult.error
                    Logger.verbose(TAG, "Version check failed: $error")
                    Logger.logEvent("IncorrectAppVersionCheckResult") {
                        // a failed version check still resolves to success,
                        // so the error is logged here
                        mapOf("error" to error.toString())
                    }
                    OutcomeStatus.success()
                }
            }
    }

    /**
     * Cancels every tracked call and empties the map. Callbacks from calls that still complete
     * then find no entry and are ignored.
     */
    private fun disposeAllCalls() {
        synchronized(callPairs) {
            callPairs.values.forEach { it.disposable?.dispose() }
            callPairs.clear()
        }
    }

    /**
     * A failed fetch or a null value turns correlation IDs off, because the flag falls back to
     * false.
     */
    private fun trackCorrelationId() {
        experimentHelper.getBooleanExperiment("android_correlation_id")
            .subscribe { res ->
                tracking.setCorrelationIdEnabled(res.value ?: false)
                if (!res.isSuccess) {
                    Logger.verbose(TAG, "Error fetching correlation ID experiment: " + res.error.localizedMessage)
                }
            }
    }

    /**
     * Stores a call's subscription and disposes any earlier one for the same step. If the entry is
     * absent, for example after stopWithError cleared the map, this logs an IllegalStateException
     * instead of throwing, and the subscription stays untracked.
     */
    private fun setCallDisposable(call: StartStepCall, callResult: Disposable) {
        synchronized(callPairs) {
            val pair = callPairs[call]
            if (pair != null) {
                pair.disposable?.dispose()
                pair.disposable = callResult
            } else {
                Logger.logError(IllegalStateException("setCallDisposable is incorrectly called when $call was not added."))
            }
        }
    }

    /**
     * Handles both required and optional calls. Example: with four calls required, three successes
     * leave one required entry. The fourth success removes it, no required entry remains, and the
     * version check starts. Any required failure ends the run instead.
     */
    private fun onRequiredCallFinished(call: StartStepCall, result: OutcomeStatus) {
        synchronized(callPairs) {
            // A missing entry means the call was skipped or the run was already torn down, so a
            // late result changes nothing.
            val pair = callPairs[call] ?: return

            // Releases the stored subscription handle now that the call has produced its result.
            pair.disposable?.run {
                if (!isDisposed) { dispose() }
            }

            if (pair.isRequired) {
                if (result.isSuccess) {
                    callPairs.remove(call)
                    val allRequiredFinished = callPairs.values.none { it.isRequired }
                    if (allRequiredFinished) {
                        // Called while holding the lock, but it only subscribes on ioScheduler.
                        // The verdict is published later from the version check's own callback.
                        checkAppVersionAndFinish()
                    }
                    Logger.warn(TAG, "$call required call successfully finished")
                } else {
                    stopWithError(result.error)
                }
            } else {
                // An optional call's outcome is dropped whether it succeeded or not.
                callPairs.remove(call)
            }
        }
    }

    /**
     * Overwrites any existing entry, which also resets its disposable to null.
     */
    private fun markRequired(vararg calls: StartStepCall) {
        synchronized(callPairs) {
            calls.forEach { call ->
                callPairs[call] = CallPair(true)
            }
        }
    }

    /**
     * Same as markRequired, except that failures of these calls are ignored.
     */
    private fun markNotRequired(vararg calls: StartStepCall) {
        synchronized(callPairs) {
            calls.forEach { call ->
                callPairs[call] = CallPair(false)
            }
        }
    }

    /**
     * UndefinedUpdate items are filtered out, and the Single completes with the first real result.
     * Results emitted later are not seen by this subscriber.
     */
    private fun internalStartResult(): Single<OutcomeStatus> {
        return startUpdates
                .serialize()
                .filter { it is StartUpdate.ResultUpdate }
                .map { it.result }
                .firstOrError()
    }

    /**
     * Disposes any earlier check so that only the latest one can publish a result.
     */
    private fun checkAppVersionAndFinish() {
        Logger.warn(TAG, "Checking app version...")

        versionCheckDisposable?.dispose()
        versionCheckDisposable = checkAppVersion()
            .subscribeOn(ioScheduler)
            .subscribe { result: OutcomeStatus ->
                if (result.isSuccess) {
                    Logger.warn(TAG, "App version check succeed. StartStep now finished.")
                    startUpdates.onNext(StartUpdate.ResultUpdate(OutcomeStatus.success()))
                } else {
                    Logger.warn(TAG, "App version check failed with: " + result.error)
                    startUpdates.onNext(StartUpdate.ResultUpdate(OutcomeStatus.failure(result.error)))
                }
            }
    }

    private fun removeCall(call: StartStepCall) {
        synchronized(callPairs) {
            callPairs.remove(call)
        }
    }

    /**
     * Also runs from start() on every subscription. It leaves the debug config and correlation ID
     * subscriptions alone, because they are not tracked.
     */
    fun reset() {
        startUpdates.onNext(StartUpdate.UndefinedUpdate())
        versionCheckDisposable?.dispose()
        disposeAllCalls()
    }

    /**
     * One entry per tracked call. Whether a call is required is decided in start(), not here.
     */
    private enum class StartStepCall {
        DASH_MANAGER,
        TASK_MANAGER,
        EXPERIMENT_HELPER,
        BYPASS_MANAGER,
        NAV_PREFERENCES_MANAGER,
        STARTING_POINT_MANAGER,
        LOCATION_TRACKER,
        PUSH_REGISTRATOR,
        DELIVERY_CHAT_MANAGER,
        DEVICE_FILTER_HELPER,
        NAV_TRANSACTION_MANAGER
    }

    companion object {
        private const val TAG = "StartStep"
    }

    /**
     * UndefinedUpdate only displaces a replayed result. Its failure placeholder is filtered out in
     * internalStartResult and never reaches a caller.
     */
    private sealed class StartUpdate private constructor(val result: OutcomeStatus) {
        class ResultUpdate(value: OutcomeStatus) : StartUpdate(value)

        class UndefinedUpdate : StartUpdate(
            OutcomeStatus.failure(
                IllegalStateException("Undefined state update")
            )
        )
    }

    /**
     * isRequired decides whether a failure ends launch. disposable is null until the call
     * subscribes.
     */
    private data class CallPair(val isRequired: Boolean, var disposable: Disposable? = null)
}
