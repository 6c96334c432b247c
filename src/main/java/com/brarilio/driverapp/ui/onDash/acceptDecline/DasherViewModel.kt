/*
 * Drives the on-dash screen by turning streams from the task, dash, notification, navigation,
 * authentication and bypass managers into LiveData fields the UI observes, along with
 * connectivity, location and auto-time flags. Subscriptions live in separate holders.
 * `disposables` is filled in init and by explicit calls, and is released only in onCleared.
 * `pauseDisposables` is emptied by each setAppVisible and onPause. The two SerialDisposables each
 * keep at most one live subscription. Per-screen state loads only after setAppVisible: when launch
 * state reports APP_STARTED, initializeState subscribes the dash streams and samples device
 * settings.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.isLocationEnabled
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.ReferralTextProvider
import com.brarilio.driverapp.analytics.SystemServiceProvider
import com.brarilio.driverapp.analytics.theme.nonNullMessage
import com.brarilio.driverapp.banner.PushMessageType
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.datamodel.PromoPushNotification
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry
import com.brarilio.driverapp.delivery.AuthenticationManager
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DriverSection
import com.brarilio.driverapp.delivery.HintManager
import com.brarilio.driverapp.delivery.NavigationEventSource
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.delivery.SpoofingDetector
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.launch.LaunchController
import com.brarilio.driverapp.launch.LaunchState
import com.brarilio.driverapp.launch.errors.MessageStateException
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.util.NotificationRelay
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.util.isCheckedIn
import com.brarilio.driverapp.util.isInvalidRange
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * fraudDetector is a plain constructor parameter rather than a property, because it is used only
 * once, in init, to start detection.
 */
class DasherViewModel constructor(
    app: Application,
    private val taskManager: TaskManager,
    private val dashManager: DashManager,
    private val launchController: LaunchController,
    private val hintManager: HintManager,
    private val dasherStateManager: DasherStateManager,
    private val referralManager: ReferralManager,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val navigationRequestManager: NavigationEventSource,
    private val authenticationManager: AuthenticationManager,
    private val notificationHandler: NotificationRelay,
    private val resourceProvider: ResourceProvider,
    private val systemServices: SystemServiceProvider,
    private val bypassManager: BypassManager,
    fraudDetector: SpoofingDetector,
    private val retryNetworkEvents: Observable<OutcomeStatus>,
    private val errorAlertTelemetry: ErrorAlertTelemetry
) : AndroidViewModel(app) {

    /**
     * Receives each message from the notification relay's delivery-assign stream.
     */
    val relayMessage = MutableLiveData<String?>()
    val taskCompleted = MutableLiveData<Boolean?>()
    /**
     * True only when the current dash is checked in and isInvalidRange holds for it. It is also
     * false when the dash lookup fails.
     */
    val onDashStatus = MutableLiveData<Boolean>()
    val monetarySummary = MutableLiveData<String>()
    val clearedMessage = MutableLiveData<String>()
    /**
     * Fed by two sources: check-in messages from the relay, and the upcoming dash id posted by
     * subscribeDashStart.
     */
    val notificationMessage = MutableLiveData<String?>()
    val currentDash = MutableLiveData<ScheduledDelivery?>()
    val upcomingDash = MutableLiveData<ScheduledDelivery?>()
    /**
     * Posted by subscribeSelfHelp when no request code is given. navigationWithPosition is posted
     * instead when one is.
     */
    val selfHelpNavigation = MutableLiveData<OneTimeEvent<DashState>?>()
    val navigationWithPosition = MutableLiveData<OneTimeEvent<Pair<DashState, Int>>?>()
    /**
     * Within this class it is only ever reset to null, by clearDismissSignal.
     */
    val dismissSignal = MutableLiveData<String?>()
    val navigationRequest = MutableLiveData<OneTimeEvent<DriverSection>?>()
    val softwareLicensesNavigation = MutableLiveData<OneTimeEvent<Unit>?>()
    val locationEnabled = MutableLiveData<Boolean>()
    val networkConnected = MutableLiveData<Boolean>()
    val autoTimeEnabled = MutableLiveData<Boolean>()
    /**
     * Receives null when logout throws MessageStateException in attemptLaunch.
     */
    val launchFailed = MutableLiveData<Boolean?>()

    /**
     * A private mutable holder exposed read-only through retryNetworkLiveData. It mirrors the
     * success flag of each retry network event.
     */
    private val retryNetwork = MutableLiveData<Boolean?>()
    val retryNetworkLiveData: LiveData<Boolean?>
        get() = retryNetwork

    // True while the app is not visible
    private var dashHidden = false
    /**
     * Guards subscribeOnDashState so repeated initializeState runs add only one
     * isCurrentDashActive subscription. setAppVisible resets it when it clears pauseDisposables.
     */
    private var dashSubscribed = false

    /**
     * Both receivers are registered in init and unregistered in onCleared, so each lives exactly
     * as long as the ViewModel.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    private val locationReceiver = LocationReceiver()
    private val disposables = CompositeDisposable()
    /**
     * Setting a new subscription disposes the previous one, so onDasherUpdated keeps at most one
     * promo-push update running.
     */
    private val dasherDisposables = SerialDisposable()
    /**
     * Carries a null payload; only the arrival of the event matters to observers.
     */
    private val bypassResult = MutableLiveData<OneTimeEvent<Any?>?>()
    val bypassResultLiveData: LiveData<OneTimeEvent<Any?>?>
        get() = bypassResult

    /**
     * True means the hide-referral experiment is on and the dasher is not eligible. False means
     * referral button text was just posted to monetarySummary.
     */
    private val dashLaunchResult = MutableLiveData<OneTimeEvent<Boolean?>?>()
    val dashLaunchResultLiveData: LiveData<OneTimeEvent<Boolean?>?>
        get() = dashLaunchResult

    /**
     * A var that is cleared, not replaced, on visibility changes and pauses. It is disposed for
     * good in onCleared.
     */
    private var pauseDisposables = CompositeDisposable()
    private val selfHelpDisposables = SerialDisposable()

    /**
     * appContext is a getter with no backing field, so it can be used here even though it is
     * declared below.
     */
    init {
        appContext.registerReceiver(
            connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        appContext.registerReceiver(
            locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        // Called once per ViewModel, so the subscriptions it creates survive later visibility
        // changes.
        subscribeToDashEvents()
        fraudDetector.startFraudDetection()
    }

    private val appContext: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Zips one active dash with one dasher state, so it waits for both Singles. Any error from
     * either one is logged as "No upcoming dashes found".
     */
    private fun subscribeDashStart() {
        pauseDisposables.add(
            Single.zip(
                dashManager.activeDash,
                dasherStateManager.dasherState,
                DashAndDasherZipper
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { (dash, dasher) ->
                    if (shouldShowUpcomingDash(dash, dasher)) {
                        // The hint is marked as shown before the id is posted, so later runs in
                        // the same session fail shouldShowUpcomingDash and post nothing.
                        hintManager.markSessionHintShown()
                        notificationMessage.postValue(dash.id)
                    }
                }, UpcomingDashErrorLogger)
        )
    }

    private fun subscribeToDashEvents() {
        disposables.add(
            taskManager.deliveryIdStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each delivery id is enqueued as an in-app delivery-assign relay
                    // notification.
                    notificationHandler.enqueueNotification(
                        PushMessageType.TYPE_DELIVERY_ASSIGN_INAPP_RELAY, it
                    )
                })

        disposables.add(
            notificationHandler.deliveryAssignStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    relayMessage.postValue(it)
                })

        disposables.add(
            taskManager.refreshResultStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    taskCompleted.postValue(it.isSuccess)
                })

        // combineLatest first emits once both the tips stream and the dash-active flag have a
        // value, then again on every change to either. For example, tip "t1" arriving while the
        // dash is active sends tapPostTipPush("t1", true). It is observed on the io scheduler
        // because it only sends analytics.
        disposables.add(
            Observable.combineLatest(
                notificationHandler.tipsStream(),
                dashManager.isCurrentDashActive().toObservable(),
                StringBooleanZipper
            ).observeOn(Schedulers.io())
                .subscribe(StringBooleanConsumer)
        )

        disposables.add(
            notificationHandler.checkInStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    notificationMessage.postValue(it)
                })

        disposables.add(
            notificationHandler.shiftExtendStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each shift extension adds a new upcoming-dash subscription to `disposables`,
                    // and none of them is removed before onCleared.
                    subscribeUpcomingDash()
                })

        disposables.add(
            navigationRequestManager.navigationEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    val result = outcome.value
                    // Failed outcomes and successful ones with a null value are dropped without
                    // posting.
                    if (outcome.isSuccess && result != null) {
                        navigationRequest.postValue(
                            OneTimeEvent(result)
                        )
                    }
                }
        )

        disposables.add(
            authenticationManager.networkAuthFailedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An auth failure logs the user out only while the app is hidden. While the
                    // app is visible the event is ignored.
                    if (it.isSuccess && dashHidden) {
                        AnalyticsEvents.sendSimpleEvent("m_log_out_auth_failure")
                        Logger.error(TAG, "onAuthFailure")
                        logoutUser()
                    }
                }
        )

        disposables.add(
            retryNetworkEvents.observeOn(AndroidSchedulers.mainThread()).subscribe {
                retryNetwork.postValue(it.isSuccess)
            })

        // Posts only when the status outcome succeeded with value true and the bypass manager
        // reports bypass as not enabled.
        disposables.add(
            bypassManager.observeBypassStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    if (outcome.isSuccess && outcome.value == true && !bypassManager.isBypassEnabled()) {
                        bypassResult.postValue(OneTimeEvent(null))
                    }
                }
        )
    }

    /**
     * Subscribes at most once per visibility period. It goes into pauseDisposables, so onPause and
     * setAppVisible drop it.
     */
    private fun subscribeOnDashState() {
        if (!dashSubscribed) {
            pauseDisposables.add(
                dashManager.isCurrentDashActive().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Boolean> { isOnADash ->
                        if (isOnADash) {
                            // Only an active dash triggers the emission. An inactive one does
                            // nothing.
                            taskManager.emitDeliveryIds()
                        }
                    })
            )
            dashSubscribed = true
        }
    }

    /**
     * Returns true when logout completes. On MessageStateException it posts null to launchFailed
     * and returns false. Any other exception propagates to the caller.
     */
    private fun attemptLaunch() = try {
        launchController.logout()
        true
    } catch (ex: MessageStateException) {
        launchFailed.postValue(null)
        false
    }

    /**
     * Defaults to enabled, so a missing setting reports true. Both auto time and auto time zone
     * must be above zero: AUTO_TIME=1 with AUTO_TIME_ZONE=0 posts false.
     */
    private fun checkAutoTimeSettings() {
        val contentResolver = appContext.contentResolver
        var isEnabled = true
        try {
            isEnabled = Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME) > 0 &&
                Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME_ZONE) > 0
        } catch (e: Settings.SettingNotFoundException) {
            Logger.logException(e)
        }
        autoTimeEnabled.postValue(isEnabled)
    }

    /**
     * Errors are mapped to success(false), so the subscriber needs no error handler and the UI
     * sees false instead.
     */
    private fun subscribeOnDashStatus() {
        pauseDisposables.add(
            dashManager.requireCurrentDash()
                .map(DashToAcceptanceMapper)
                .onErrorReturn(ErrorToFalseMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { onDashStatus.postValue(it.value) })
        )
    }

    /**
     * Adds to `disposables`, so each refresh keeps its subscription until onCleared.
     */
    private fun subscribeCurrentDash() {
        disposables.add(
            dashManager.requireCurrentDash()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { currentDash.postValue(it) },
                    ExtendDashErrorLogger
                )
        )
    }

    /**
     * Reads the same current-dash stream as subscribeCurrentDash but posts to upcomingDash and
     * logs through its own error consumer.
     */
    private fun subscribeUpcomingDash() {
        disposables.add(
            dashManager.requireCurrentDash()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { upcomingDash.postValue(it) },
                    ExtendDashStateErrorLogger
                )
        )
    }

    /**
     * Subscribes the dash state first, then the dash start and dash status streams, and then
     * samples network, location and auto-time once.
     */
    private fun initializeState() {
        subscribeOnDashState()
        subscribeDashStart()
        subscribeOnDashStatus()
        updateNetworkState()
        updateLocationState()
        checkAutoTimeSettings()
    }

    /**
     * Runs only when the dasher has no promo-push preference yet, and then sets it to true. It
     * runs on io with no observeOn, because the result is only logged.
     */
    fun onDasherUpdated(dasher: Dasher) {
        if (dasher.enabledPromoPushNotifications != null) {
            return
        }
        dasherDisposables.set(
            dasherStateManager.updatePromoPushWithExperiment(true)
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorLogConsumer)
        )
    }

    /**
     * Waits for all three Singles. If the hide-referral experiment is on and the dasher is
     * ineligible, it posts true and stops. Otherwise it posts false and the button text only when
     * a referral status value exists. With the experiment on and an eligible dasher, it falls
     * through to the referral status check.
     */
    fun subscribeReferralEligibility() {
        disposables.add(
            Singles.zip(
                dasherExperimentHelper.getBooleanExperiment("android_hide_referral_exp"),
                dasherStateManager.dasherStateOrError,
                referralManager.getReferralStatus2(true)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { (isHideReferralInDasherHubInControl, dasherState, referralStatus) ->

                    val isHideReferralInDasherHubOn =
                        isHideReferralInDasherHubInControl.value ?: false

                    // Eligibility needs a successful state, a non-null value and the flag set to
                    // true. A failed lookup counts as ineligible.
                    val isEligibleForReferral =
                        dasherState.isSuccess && dasherState.value != null && dasherState.value?.isEligibleForReferral == true

                    if (isHideReferralInDasherHubOn && !isEligibleForReferral) {
                        dashLaunchResult.postValue(
                            OneTimeEvent(true)
                        )
                        return@Consumer
                    }
                    val referralStatusValue = referralStatus.value
                    if (referralStatusValue != null) {
                        val referralButtonText =
                            ReferralTextProvider.referralButtonText(resourceProvider, referralStatusValue.referrerBonusMonetaryFields)
                        dashLaunchResult.postValue(
                            OneTimeEvent(false)
                        )
                        monetarySummary.postValue(referralButtonText)
                    }
                })
        )
    }

    /**
     * Adds a fresh current-dash subscription each time it is called.
     */
    fun refreshCurrentDash() {
        subscribeCurrentDash()
    }

    /**
     * A new call replaces any earlier self-help subscription. The request code, when present,
     * travels with each DashState.
     */
    fun subscribeSelfHelp(requestCode: Int?) {
        selfHelpDisposables.set(
            dashManager.dashUiState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        if (requestCode != null) {
                            navigationWithPosition.postValue(OneTimeEvent(Pair(it, requestCode)))
                        } else {
                            selfHelpNavigation.postValue(OneTimeEvent(it))
                        }
                    },
                    SelfHelpErrorLogger
                )
        )
    }

    fun clearDismissSignal() {
        dismissSignal.postValue(null)
    }

    /**
     * The true/false result of attemptLaunch is not used here.
     */
    fun logoutUser() {
        Logger.info(TAG, "logoutUser")
        attemptLaunch()
    }

    /**
     * The category and message are passed on as given, nulls included, but only when logAnalytic
     * is true.
     */
    fun logErrorAlert(analyticsCategory: String?, analyticsMessage: String?, logAnalytic: Boolean) {
        if (logAnalytic) {
            errorAlertTelemetry.trackAlert(analyticsCategory, analyticsMessage)
        }
    }

    fun stopBypass() {
        bypassManager.refreshBypass()
    }

    /**
     * Clears every pause-scoped subscription and resets dashSubscribed, so the dash streams come
     * back only after launch state reaches APP_STARTED. Any other state while the app is hidden
     * posts an empty clearedMessage.
     */
    fun setAppVisible(visible: Boolean) {
        dashHidden = !visible
        pauseDisposables.clear()
        dashSubscribed = false
        pauseDisposables.add(
            launchController.getStateUpdates().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it.state) {
                        LaunchState.APP_STARTED -> initializeState()
                        else -> {
                            if (dashHidden) {
                                clearedMessage.postValue("")
                            }
                        }
                    }
                })
    }

    /**
     * Resumes the notification relay; stopNotifications pauses it.
     */
    fun clearNotifications() {
        notificationHandler.resume()
    }

    fun handleNotificationMessage(message: Bundle) {
        notificationHandler.dispatchNotification(message)
    }

    /**
     * Posts nothing if no connectivity manager is available. A missing or disconnected network
     * posts false and sends a connectivity analytics event.
     */
    fun updateNetworkState() {
        systemServices.getConnectivityManager()?.let {
            val activeNetworkInfo = it.activeNetworkInfo
            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
            if (!isConnected) {
                AnalyticsEvents.connectivityIssueEvent()
            }
            networkConnected.postValue(isConnected)
        }
    }

    /**
     * A missing location manager counts as disabled, just like location being switched off.
     */
    fun updateLocationState() {
        val locationService = systemServices.getLocationManager()
        if (locationService != null && isLocationEnabled(locationService)) {
            locationEnabled.postValue(true)
        } else {
            Logger.info(TAG, "LocationServices Off")
            locationEnabled.postValue(false)
        }
    }

    /**
     * The receivers are unregistered first. After this, pauseDisposables is disposed and cannot
     * take new subscriptions.
     */
    override fun onCleared() {
        appContext.unregisterReceiver(connectivityReceiver)
        appContext.unregisterReceiver(locationReceiver)
        disposables.clear()
        dasherDisposables.dispose()
        selfHelpDisposables.dispose()
        pauseDisposables.dispose()
    }

    /**
     * Re-samples location on every providers-changed broadcast.
     */
    private inner class LocationReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            updateLocationState()
        }
    }

    /**
     * Re-samples connectivity on every connectivity broadcast.
     */
    private inner class ConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            updateNetworkState()
        }
    }

    /**
     * All four conditions must hold. With the hint not yet shown, the dash not checked in, an
     * itemCount of 2 and a start time ten minutes ago, it returns true. A start time in the
     * future, or zero items, returns false.
     */
    fun shouldShowUpcomingDash(upcomingDash: ScheduledDelivery, dasher: Dasher): Boolean =
        !hintManager.isSessionHintShown() && !isCheckedIn(upcomingDash) && upcomingDash.itemCount > 0 && Date().after(
            upcomingDash.scheduledStartTime
        )

    /**
     * Keeps the CompositeDisposable usable. dashSubscribed is left as it is, since only
     * setAppVisible resets it.
     */
    fun onPause() = pauseDisposables.clear()

    fun stopNotifications() = notificationHandler.pause()

    /** The toolbar's software-licences item: the toolbar activity opens the licence list. */
    fun onSoftwareLicensesSelected() = softwareLicensesNavigation.postValue(OneTimeEvent(Unit))

    companion object {

        // Shared by every log call in this class, including the nested helper objects.
        internal const val TAG = "BaseDasherViewModel"
    }

    /**
     * Maps a dash to success(checked in and isInvalidRange), which feeds onDashStatus.
     */
    private object DashToAcceptanceMapper : Function<ScheduledDelivery, Outcome<Boolean>> {

        override fun apply(currentDash: ScheduledDelivery): Outcome<Boolean> =
            Outcome.success(isCheckedIn(currentDash) && isInvalidRange(currentDash))
    }

    /**
     * Turns any throwable into success(false), so the status stream completes normally.
     */
    private object ErrorToFalseMapper : Function<Throwable, Outcome<Boolean>> {

        override fun apply(it: Throwable): Outcome<Boolean> = Outcome.success(false)
    }

    /**
     * Error handler for subscribeCurrentDash.
     */
    private object ExtendDashErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) = Logger.logError(error, "Can not extend dash")
    }

    /**
     * Error handler for subscribeUpcomingDash. It logs the same text as ExtendDashErrorLogger.
     */
    private object ExtendDashStateErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) = Logger.logError(error, "Can not extend dash")
    }

    /**
     * The error itself is discarded. Every failure is logged at info level as "No upcoming dashes
     * found".
     */
    private object UpcomingDashErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Logger.info(TAG, "No upcoming dashes found")
        }
    }

    /**
     * Successful outcomes are ignored. Failures are logged verbosely with a message that is never
     * null.
     */
    private object ErrorLogConsumer : Consumer<Outcome<PromoPushNotification>> {

        override fun accept(t: Outcome<PromoPushNotification>) {
            if (!t.isSuccess) {
                Logger.verbose(TAG, t.error.nonNullMessage())
            }
        }
    }

    /**
     * The throwable is not logged, only a fixed message.
     */
    private object SelfHelpErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Logger.verbose(TAG, "failed to launch self help")
        }
    }

    /**
     * Pairs the dash with the dasher so the subscriber can destructure both.
     */
    private object DashAndDasherZipper :
        BiFunction<ScheduledDelivery, Dasher, Pair<ScheduledDelivery, Dasher>> {

        override fun apply(dash: ScheduledDelivery, dasher: Dasher): Pair<ScheduledDelivery, Dasher> =
            Pair(dash, dasher)
    }

    /**
     * Pairs the latest tip message with the dash-active flag for combineLatest.
     */
    private object StringBooleanZipper : BiFunction<String, Boolean, Pair<String, Boolean>> {

        override fun apply(t1: String, t2: Boolean): Pair<String, Boolean> = Pair(t1, t2)
    }

    /**
     * Sends the tip message and the dash-active flag to tip-push analytics.
     */
    private object StringBooleanConsumer : Consumer<Pair<String, Boolean>> {

        override fun accept(booleanPair: Pair<String, Boolean>) {
            AnalyticsEvents.tapPostTipPush(booleanPair.first, booleanPair.second)
        }
    }
}
