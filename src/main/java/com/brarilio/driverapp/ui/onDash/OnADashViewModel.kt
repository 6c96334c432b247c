/*
 * Drives the on-dash screen by turning task, dash and navigation updates into a resolved DashState
 * and publishing LiveData signals for the view to act on. Updates from the task manager, the dash
 * manager's subjects and the navigation stream all lead to refreshDashState. That method pairs the
 * current task with the dash manager's resolved UI state and hands both to applyDashState, which
 * skips an update when the stored state, delivery id and navigation match are unchanged.
 * Subscriptions made in init and one-off lookups live in disposables until onCleared, while
 * checkout, shift-completion and navigation subscriptions are added in onResume and dropped in
 * onPause, so the view must call those two in pairs. Completed deliveries go through
 * onDeliveryCompleted, which zips challenge and referral checks to choose between publishing
 * milestones or just the delivery id.
 */
package com.brarilio.driverapp.ui.onDash

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.enums.DeliveryUnassignReason
import com.brarilio.driverapp.core.telemetry.OnADashTelemetry
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.delivery.NavigationSessionState
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.SpoofingDetector
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.InvalidStateRuntimeException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.tasks.Task
import com.brarilio.driverapp.ui.common.milestone.MilestoneItem
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeProgressCalculator
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.isCheckedOut
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing
import com.brarilio.driverapp.injection.navigation.DashNowTrace
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Each collaborator is only read through, never replaced; the traces are started or stopped as
 * specific dash states are applied.
 */
class OnADashViewModel(
    app: Application,
    private val taskManager: TaskManager,
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val challengesManager: ChallengeDataSource,
    private val referralManager: ReferralManager,
    private val navigationManager: NavigationEventPublisher,
    private val appNavPreferencesManager: MapProviderController,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val fraudDetector: SpoofingDetector,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val onADashTelemetry: OnADashTelemetry,
    private val dashNowPerformanceTracing: DashNowTrace,
    private val pickUpDropOffPerformanceTracing: InAppNavPickUpDropOffTrace,
    private val d2RPerformanceTracing: D2RPerformanceTracing,
    private val r2CPerformanceTracing: R2CPerformanceTrace,
) : AndroidViewModel(app) {

    /**
     * Holds subscriptions from init, refreshDashState, delivery completion and most one-off
     * lookups; only onCleared clears it, so they survive onPause.
     */
    private val disposables = CompositeDisposable()

    // Subscriptions that live between onResume and onPause
    private val shiftDisposables = CompositeDisposable()

    /**
     * The last applied values, which isDashStateChanged compares against. "-1" marks no task. With
     * these defaults, a first update of UNKNOWN state, no task and an unmatched session is
     * skipped.
     */
    private var dashState = DashState.DASH_STATE_UNKNOWN
    private var deliveryId = "-1"
    private var isDeliveryMatched = false

    /**
     * The String-typed signals here other than shadowQueueData are posted with null, so observers
     * react to the emission itself, not its value.
     */
    val dashRefreshData = MutableLiveData<String>()
    val reassignData = MutableLiveData<String>()
    val goingToStoreData = MutableLiveData<OneTimeEvent<Unit>>()
    val shiftEndData = MutableLiveData<String>()
    val dashRemovedSignal = MutableLiveData<String>()
    val shadowQueueData = MutableLiveData<String>()
    val dashOverSignal = MutableLiveData<String>()
    val taskCompleteData = MutableLiveData<String>()
    val noDeclineData = MutableLiveData<String>()
    /**
     * Carries the current dash's stopCount when the dash is force-ended.
     */
    val dashIdData = MutableLiveData<Int>()
    private val deliveryIdSignal = MutableLiveData<String>()
    val deliveryIdData: LiveData<String> = deliveryIdSignal

    private val dropOffSignal = MutableLiveData<String>()

    /**
     * Has no LiveData type, so it exposes the mutable instance. handleUnifiedPickupAtStore posts
     * the delivery id here when the at-store experiment is off or the delivery has a pizza bag.
     */
    val dropOffData = dropOffSignal

    private val milestonesData = MutableLiveData<OneTimeEvent<ArrayList<MilestoneItem>>>()
    val milestonesLiveData: LiveData<OneTimeEvent<ArrayList<MilestoneItem>>> =
        milestonesData

    /**
     * True from the start of onDeliveryCompleted's zip until it succeeds or fails.
     */
    private val challengeLoadingData = MutableLiveData<Boolean>()
    val challengeLoadingLiveData: LiveData<Boolean> = challengeLoadingData

    private val _dropOffStateData = MutableLiveData<OneTimeEvent<String>>()
    val dropOffStateData: LiveData<OneTimeEvent<String>> = _dropOffStateData

    private val _deliveryCompletedData = MutableLiveData<OneTimeEvent<String>>()
    val deliveryCompletedData: LiveData<OneTimeEvent<String>> = _deliveryCompletedData

    // Emitted while the dasher waits for an expected assignment
    private val pauseShiftData = MutableLiveData<OneTimeEvent<Unit>>()
    /**
     * Observers of dashOverData get the waiting-for-assignment events; the DASH_STATE_OVER signal
     * goes through dashOverSignal instead.
     */
    val dashOverData: LiveData<OneTimeEvent<Unit>> = pauseShiftData

    // Emitted when the shift is paused after consecutive declines
    private val pauseShiftSignal = MutableLiveData<Unit>()
    val pauseShiftUpdates: LiveData<Unit> = pauseShiftSignal

    private val _dashPickupData = MutableLiveData<OneTimeEvent<String>>()
    val dashPickupData: LiveData<OneTimeEvent<String>> = _dashPickupData

    private val _goingToRestaurantData = MutableLiveData<OneTimeEvent<String>>()
    val goingToRestaurantData: LiveData<OneTimeEvent<String>> = _goingToRestaurantData

    /**
     * Carries the navigation session when in-app navigation is active while going to the
     * restaurant or dropping off.
     */
    private val _taskOutcomeData = MutableLiveData<OneTimeEvent<NavigationSessionState>>()
    val taskOutcomeData: LiveData<OneTimeEvent<NavigationSessionState>> = _taskOutcomeData

    private val arrivedAtStoreData = MutableLiveData<OneTimeEvent<String>>()
    val arrivedAtStoreLiveData: LiveData<OneTimeEvent<String>> = arrivedAtStoreData

    /**
     * Subscribing before the cache refresh lets an update emitted by that refresh reach
     * refreshDashState.
     */
    init {
        subscribeDashSources()
        taskManager.refreshCache()
    }

    /**
     * Reads the current dash once and posts its id to one of two LiveData fields, picked by the
     * cached experiment flag at emission time. It runs on DASH_STATE_OVER and on each successful
     * checkout. On error it only logs, so no post-dash signal is sent.
     */
    private fun observePostDashExperience() {
        disposables += dashManager.currentDash
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (deferShowNoDashExperience) {
                    postDashChallengeData.postValue(OneTimeEvent(it.id))
                } else {
                    postDashExperienceData.postValue(OneTimeEvent(it.id))
                }

                AnalyticsEvents.dashOver()
            }, { error ->
                Logger.verbose(TAG, "Failed to get current dash: $error")
            })
    }

    /**
     * Posted when the cached post-dash flag is off; postDashChallenge below gets the id when it is
     * on.
     */
    private val postDashExperienceData = MutableLiveData<OneTimeEvent<String>>()
    val postDashExperience: LiveData<OneTimeEvent<String>> = postDashExperienceData

    private val postDashChallengeData = MutableLiveData<OneTimeEvent<String>>()
    val postDashChallenge: LiveData<OneTimeEvent<String>> = postDashChallengeData

    /**
     * A currentTask error becomes a failed Outcome, so resolveDashUiState is still called with
     * that outcome's value instead of the chain ending. Every state source funnels through here,
     * and each call adds another subscription to disposables.
     */
    fun refreshDashState() {
        disposables += taskManager.currentTask
            .onErrorReturn { Outcome.failure(it) }
            .flatMap { currentTaskOutcome ->
                dashManager.resolveDashUiState(currentTaskOutcome.value)
                    .map { dashState -> currentTaskOutcome.value to dashState }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (task, resolvedDashState) ->
                applyDashState(task, resolvedDashState)
            }
    }

    private fun applyDashState(task: Task?, resolvedState: DashState) {
        // Ignore the update when the state, the delivery id and the navigation match are all unchanged
        val taskDeliveryId = task?.id ?: "-1"
        // The stored id comes from task.id, but the navigation match uses task.deliveryId. For a
        // task with id "t1" and deliveryId "d9", "t1" is stored and the session is checked against
        // "d9".
        val deliveryId = task?.deliveryId ?: "-1"
        val rawNavigationState = navigationManager.state
        val isDeliveryMatched = rawNavigationState.matchesDeliveryId(deliveryId)

        // Stops signals from being reposted on every stream tick when nothing relevant changed,
        // e.g. two emissions with the same state, task id and match.
        if (!isDashStateChanged(resolvedState, taskDeliveryId, isDeliveryMatched)) return

        // Stored before dispatch, even when a branch below posts nothing, such as a null store. A
        // later identical update is then skipped and does not retry.
        dashState = resolvedState
        this.deliveryId = taskDeliveryId
        this.isDeliveryMatched = isDeliveryMatched

        // A navigation session is passed on only when it belongs to this task's delivery and
        // Google Navigation is the current provider. Otherwise the handlers get
        // NavigationSessionState.empty, so they never act on another delivery's session.
        val navigationTaskState =
            if (isDeliveryMatched && isGoogleNavigationEnabled()) {
                rawNavigationState
            } else {
                NavigationSessionState.empty
            }

        // States with no branch, including UNKNOWN, post nothing but still update the stored
        // values above.
        when (resolvedState) {
            DashState.DASH_STATE_LOOKING_FOR_DELIVERIES -> {
                startLookingForDeliveries()
            }
            DashState.DASH_STATE_GOING_TO_RESTAURANT -> {
                task?.store?.let { store ->
                    handleGoingToRestaurant(navigationTaskState, store)
                }
            }
            DashState.DASH_STATE_DROPPING_OFF -> {
                task?.store?.let { store ->
                    handleDropOffState(store.id, navigationTaskState)
                }
            }
            DashState.DASH_STATE_PICKING_UP -> {
                task?.store?.let { store ->
                    handleDashPickingUp(store)
                }
            }
            DashState.DASH_STATE_SHADOW_QUEUE -> {
                task?.deliveryId?.let {
                    emitShadowQueueSignal(it)
                }
            }
            DashState.DASH_STATE_MANUAL_ASSIGN -> {
                // Added to shiftDisposables, so onPause disposes a lookup that is still pending.
                shiftDisposables += Singles.zip(
                    dasherExperimentHelper.getBooleanExperiment("android_dx_pause_shift_after_declines_v3"),
                    dashManager.currentDash
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (experimentOutcome, latestDash) ->
                        val isPauseShiftEnabled = experimentOutcome.value == true
                        AnalyticsEvents.manualAssign()
                        // Branch order sets priority. With the experiment on and the declines
                        // note, the shift pauses. Otherwise a stopCount of 2 refreshes the dash
                        // and a stopCount of 0 reassigns. With the experiment off, the note is
                        // ignored.
                        when {
                            isPauseShiftEnabled &&
                                latestDash.customerNote == "multiple_consecutive_declines_by_dasher" -> {
                                emitPauseShiftSignal()
                            }
                            latestDash.stopCount != 0 -> {
                                emitDashRefreshSignal()
                            }
                            else -> {
                                emitReassignSignal()
                            }
                        }
                    }, { error ->
                        Logger.logError(error, "error fetching most recent dash")
                    })
            }
            DashState.DASH_STATE_INACTIVE -> {
                emitNoDeclines()
            }
            DashState.DASH_STATE_OVER -> {
                // Signals the end first, then starts the lookup that chooses which post-dash
                // screen to show.
                dashOverSignal.postValue(null)
                observePostDashExperience()
            }
            DashState.DASH_STATE_FORCED_END_DASH -> {
                publishForcedEndDashId()
            }
            DashState.DASH_STATE_IS_WAITING_FOR_EXPECTED_ASSIGNMENT -> {
                onADashTelemetry.trackWaitingForOrderView()
                // Also tracked through telemetry so the waiting view can be counted.
                pauseShiftData.postValue(OneTimeEvent(Unit))
            }
            else -> {
                // do nothing
                Unit
            }
        }
    }

    private val deferShowNoDashExperienceV1Experiment = "android_dx_post_dash_experience_v1"

    /**
     * Re-reads the cache on every access and defaults to false when no value is cached.
     */
    private val deferShowNoDashExperience: Boolean
        get() = dasherExperimentHelper.getCachedBoolean(
            deferShowNoDashExperienceV1Experiment,
            false
        )

    /**
     * Called by the view; the trace itself is never started in this class.
     */
    fun stopPickUpDropOffTracing() {
        pickUpDropOffPerformanceTracing.stopWithSuccess()
    }

    /**
     * Refreshes only on a successful result whose delivery is null or not checked out. Failures
     * and checked-out deliveries are ignored.
     */
    private fun observeShiftCompletion() {
        shiftDisposables += dashManager.dashStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.isSuccess) {
                    val scheduledDelivery = result.value
                    if (scheduledDelivery == null || !isCheckedOut(scheduledDelivery)) {
                        refreshDashState()
                    }
                }
            }
    }

    /**
     * A successful checkout starts the post-dash lookup; a failure shows a short toast with the
     * message mapped from the error.
     */
    private fun subscribeDashStatus() {
        shiftDisposables += dashManager.checkoutSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isSuccess) {
                    observePostDashExperience()
                } else {
                    val message = ErrorMessages.getMessage(it.error)
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Any navigation emission triggers a refresh, so the delivery match and the session passed to
     * the handlers are re-evaluated.
     */
    private fun observeNavigationTask() {
        shiftDisposables += navigationManager.stateStream
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshDashState()
            }
    }

    /**
     * These subscriptions go into disposables and keep running while the screen is paused.
     */
    private fun subscribeDashSources() {
        // Has no observeOn, because refreshDashState moves to the main thread itself before
        // applying state.
        disposables += taskManager.stateUpdateStream()
            .subscribeOn(Schedulers.computation())
            .subscribe {
                if (it.isSuccess) {
                    refreshDashState()
                }
            }

        disposables += dashManager.upcomingDashSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isSuccess) {
                    refreshDashState()
                } else {
                    // A missing shift is expected here and is only logged; other errors show the
                    // generic toast.
                    if (it.error is InvalidStateRuntimeException) {
                        Logger.info(TAG, "Shift doesn't exist")
                    } else {
                        Toast.makeText(appContext, R.string.error_generic_onfailure, Toast.LENGTH_SHORT).show()
                    }
                }
            }

        disposables += dashManager.resumeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isSuccess) {
                    refreshDashState()
                } else {
                    val message = ErrorMessages.getMessage(it.error)
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                }
            }

        // completion observable
        disposables += taskManager.completionStream()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val value = it.value
                if (it.isSuccess && value != null && !value.deliveryId.isNullOrBlank()) {
                    refreshDashState()
                    // Only drop-off and abandon count as completions; other unassign reasons only
                    // refresh.
                    when (value.eventType) {
                        DeliveryUnassignReason.DROP_OFF,
                        DeliveryUnassignReason.ABANDON -> {
                            onDeliveryCompleted(value.deliveryId)
                        }
                        else -> Unit
                    }
                } else {
                    Logger.logError(it.error)
                }
            }
    }

    /**
     * Yields the completed challenge's id, or -1 when none is found, the outcome has no value or
     * any step fails. Because errors map to -1, the challenge side never fails the zip in
     * onDeliveryCompleted.
     */
    private fun fetchChallengeCelebrationCount(): Single<Int> {
        return dashManager.currentDash
            .flatMap { currentDash ->
                challengesManager.observeZippedOrders(currentDash.tipCount)
            }
            .map { challengesResult: Outcome<List<ChallengeDetailed>> ->
                val completedChallengeId: Int? =
                    challengesResult.value?.let {
                        ChallengeProgressCalculator.findCompletedChallengeId(it)
                    }
                completedChallengeId ?: -1
            }
            .onErrorReturn {
                Logger.logError(it, "failed to determine whether to show challenge congrats screen")
                return@onErrorReturn -1
            }
    }

    /**
     * Stops the dash-now trace, signals the shift end, then logs the tip count as a string, or ""
     * if the dash lookup fails.
     */
    private fun startLookingForDeliveries() {
        dashNowPerformanceTracing.stopWithSuccess()

        shiftEndData.postValue(null)

        disposables += dashManager.currentDash
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsEvents.lookForOrders(it.tipCount.toString())
            }, {
                Logger.verbose(TAG, "Failed to get current dash: $it")
                AnalyticsEvents.lookForOrders("")
            })
    }

    /**
     * Active in-app navigation wins and starts the D2R trace. Otherwise the unified going-to-store
     * flag, which defaults to false, or an ad-shadow delivery sends the delivery id. Anything else
     * gets the plain going-to-store event.
     */
    private fun handleGoingToRestaurant(in_app_nav_state: NavigationSessionState, delivery: Delivery) {
        AnalyticsEvents.goToRestaurant()
        if (in_app_nav_state.isActive) {
            _taskOutcomeData.postValue(OneTimeEvent(in_app_nav_state))
            d2RPerformanceTracing.startTrace()
        } else if (dasherExperimentHelper.getCachedBoolean("android_dx_unified_pickup_going_to_store", false) || delivery.isAdShadow()) {
            _goingToRestaurantData.postValue(OneTimeEvent(delivery.id))
        } else {
            goingToStoreData.postValue(OneTimeEvent(Unit))
        }
    }

    private fun emitPauseShiftSignal() {
        pauseShiftSignal.postValue(Unit)
    }

    private fun emitReassignSignal() {
        reassignData.postValue(null)
    }

    private fun emitDashRefreshSignal() {
        dashRefreshData.postValue(null)
    }

    private fun emitShadowQueueSignal(deliveryId: String) = shadowQueueData.postValue(deliveryId)

    /**
     * Used for same-store pickups: logs the pickup with its first argument true and tells the view
     * the dash was removed.
     */
    private fun handleCanceledDash(delivery: Delivery) {
        AnalyticsEvents.pickupMultipleOrders()
        AnalyticsEvents.pickupOrder(true, delivery)
        dashRemovedSignal.postValue(null)
    }

    /**
     * Logs the pickup first, then waits for the at-store experiment. A failed or null outcome, or
     * a delivery with a pizza bag, takes the drop-off signal path.
     */
    private fun handleUnifiedPickupAtStore(delivery: Delivery) {
        AnalyticsEvents.pickupOrder(false, delivery)
        disposables += dasherExperimentHelper.getBooleanExperiment("android_dx_unified_pickup_at_store")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { experimentOutcome ->
                if (experimentOutcome.value == true && !DeliveryLabels.hasPizzaBag(delivery)) {
                    arrivedAtStoreData.postValue(OneTimeEvent(delivery.id))
                } else {
                    dropOffSignal.postValue(delivery.id)
                }
            }
    }

    /**
     * Same-store pickup is checked first, so a delivery that is also shop-and-deliver takes the
     * same-store path.
     */
    private fun handleDashPickingUp(delivery: Delivery) {
        when {
            delivery.isSameStorePickup -> {
                handleCanceledDash(delivery)
            }
            delivery.isShopAndDeliver -> {
                _dashPickupData.postValue(OneTimeEvent(delivery.id))
            }
            else -> {
                handleUnifiedPickupAtStore(delivery)
            }
        }
    }

    /**
     * Active navigation passes the session on and begins the R2C trace; otherwise the store id
     * given by applyDashState is posted.
     */
    private fun handleDropOffState(orderUuid: String, in_app_nav_state: NavigationSessionState) {
        if (in_app_nav_state.isActive) {
            _taskOutcomeData.postValue(OneTimeEvent(in_app_nav_state))
            r2CPerformanceTracing.beginTrace()
        } else {
            _dropOffStateData.postValue(OneTimeEvent(orderUuid))
        }
    }

    /**
     * Added to shiftDisposables, so onPause cancels a pending lookup; errors are only logged.
     */
    private fun publishForcedEndDashId() {
        AnalyticsEvents.forcedDashCheckout()
        shiftDisposables += dashManager.currentDash
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dashIdData.postValue(it.stopCount)
            }, {
                Logger.logError(it, "Failed to get most recent dash")
            })
    }

    fun emitDeliveryCompleted(deliveryId: String) {
        _deliveryCompletedData.postValue(OneTimeEvent(deliveryId))
    }

    /**
     * Falls back to taskManager.shiftKey when no id is given. If both are null, only an error is
     * logged and no signal is sent.
     */
    fun postDeliveryId(deliveryId: String?) {
        val deliveryIdNullSafety = deliveryId ?: taskManager.shiftKey
        if (deliveryIdNullSafety !== null) {
            deliveryIdSignal.postValue(deliveryIdNullSafety)
        } else {
            Logger.logError(IllegalStateException("OnADashViewModel - deliveryId is null"))
        }
    }

    /**
     * Loading is set true on subscribe and false on success or error. For example, challenge 7
     * with no referral posts one challenge milestone, and -1 with true posts only the referral
     * milestone. -1 with false, or any error, posts the delivery id instead.
     */
    fun onDeliveryCompleted(deliveryId: String) {
        Logger.info(TAG, "Delivery id: $deliveryId just completed")

        disposables += Single.zip(
            fetchChallengeCelebrationCount(),
            shouldShowReferralCelebration(),
            { a, b -> a to b }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                challengeLoadingData.postValue(true)
            }
            .doOnSuccess {
                challengeLoadingData.postValue(false)
            }
            .doOnError {
                challengeLoadingData.postValue(false)
            }
            .subscribe({ pair ->
                val challengeId = pair.first
                val showReferralCompletion = pair.second

                if (challengeId == -1 && !showReferralCompletion) {
                    postDeliveryId(deliveryId)
                } else {
                    val milestones = ArrayList<MilestoneItem>()

                    if (challengeId != -1) {
                        milestones.add(MilestoneItem.ChallengeCelebrationMilestone(challengeId, "m_post_delivery_challenge_celebration"))
                    }

                    if (showReferralCompletion) {
                        milestones.add(MilestoneItem.ReferralCelebrationMilestone)
                    }

                    milestonesData.postValue(OneTimeEvent(milestones))
                }
            }, { error ->
                Logger.logError(error, "failed to determine post delivery milestones")
                postDeliveryId(deliveryId)
            })
    }

    /**
     * True only when the remote flag and the dasher's state both allow it and the referral manager
     * then reports eligibility. Null values count as false, and errors from any source fail the
     * zip in onDeliveryCompleted.
     */
    private fun shouldShowReferralCelebration(): Single<Boolean> {
        return Single.zip(
            // Referral visibility must be enabled remotely and for the dasher
            remoteConfigHelper.isReferralVisibilityEnabled,
            dasherStateManager.dasherStateOrError,
            { featureOutcome, dxOutcome ->
                return@zip featureOutcome.value == true && dxOutcome.value?.shouldShowReferralVisibility == true
            }
        ).flatMap { isEnabled ->
            return@flatMap if (isEnabled) {
                referralManager.isReferralEligible(false)
            } else {
                Single.just(false)
            }
        }
    }

    fun emitNoDeclines() {
        noDeclineData.postValue(null)
    }

    /**
     * Posts taskCompleteData right away, without waiting for the analytics lookup, which falls
     * back to a null store on error.
     */
    fun refreshTaskState() {
        disposables += taskManager.currentTask
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsEvents.pauseTapTimeline(it.value?.store)
            }, {
                Logger.verbose(TAG, "Failed to get current task: $it")
                AnalyticsEvents.pauseTapTimeline(null)
            })
        taskCompleteData.postValue(null)
    }

    /**
     * Only disposables are cleared here; shiftDisposables depends on onPause.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Clears every subscription added since the last onResume, including manual-assign and
     * forced-end lookups.
     */
    fun onPause() {
        fraudDetector.stopEmulationCheck()
        shiftDisposables.clear()
    }

    /**
     * Each call adds three more subscriptions, so calling it twice without onPause in between
     * duplicates their refreshes.
     */
    fun onResume() {
        fraudDetector.startEmulationCheck()
        subscribeDashStatus()
        observeShiftCompletion()
        observeNavigationTask()
    }

    /**
     * Application context for toasts, so no view context is held.
     */
    private val appContext: Context get() = getApplication<Application>().applicationContext

    /**
     * True when any of the three values differs from the stored one.
     */
    private fun isDashStateChanged(
        newDashState: DashState,
        newDeliveryId: String,
        newIsDeliveryMatched: Boolean
    ) = newDashState != dashState || this.deliveryId != newDeliveryId || isDeliveryMatched != newIsDeliveryMatched

    /**
     * Compares the current map provider against the app's Google navigation value.
     */
    private fun isGoogleNavigationEnabled() =
        appNavPreferencesManager.currentProvider == DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION

    private companion object {
        const val TAG = "OnADashViewModel"
    }
}
