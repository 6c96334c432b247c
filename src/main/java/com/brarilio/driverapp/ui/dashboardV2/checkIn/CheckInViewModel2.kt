/*
 * Runs the start-dash flow for check-in screens. startDash asks for the online status, then either
 * checks the dash in or fetches the latest terms of service for the view to show; acceptTos
 * resumes check-in once the terms are accepted. Check-in zips the dash check-in with a
 * starting-point fetch and, on success, posts a one-time loading event. Progress, errors and
 * results are exposed as LiveData, and each step keeps its own disposable, which is disposed
 * before a new request and again in onCleared.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.TermsOfServiceInteractor
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.notification.NotificationsChecker
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

abstract class CheckInViewModel2(
    private val dashManager: DashManager,
    private val tosManager: TermsOfServiceInteractor,
    private val locationTracker: LocationTracker,
    private val dasherStateManager: DasherStateManager,
    private val preDashManager: PreDashManager,
    private val notificationManager: NotificationsChecker,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val mainScheduler: Scheduler
) : ViewModel(), CheckInConstants {

    /**
     * Used only for the confirm analytics event after a successful check-in, and skipped when
     * null.
     */
    var delivery: Delivery? = null
    protected var currentDash: Dasher? = null
    /**
     * Minutes passed both to the starting-point fetch and to analytics. It stays 0 unless a
     * subclass sets it.
     */
    protected var dropOffWindow = 0

    private var tosDisposable: Disposable? = null
    private var startDisposable: Disposable? = null
    private var checkInDisposable: Disposable? = null
    private var dashStatusDisposable: Disposable? = null

    private val loadingState = MutableLiveData<OneTimeEvent<Boolean>>()
    private val checkInResultState = MutableLiveData<OneTimeEvent<DasherTOSDialogViewState>>()
    private val errorMessage = MutableLiveData<String>()
    private val progressState = MutableLiveData<Boolean>()

    /**
     * Read by checkInDash. It stays empty unless onDashSelected or a subclass sets it first.
     */
    protected var dashId = ""

    open val loadingStateLiveData: LiveData<OneTimeEvent<Boolean>>
        get() = loadingState

    open val errorMessageLiveData: LiveData<String>
        get() = errorMessage

    val progress: LiveData<Boolean>
        get() = progressState

    open val checkInResult: LiveData<OneTimeEvent<DasherTOSDialogViewState>>
        get() = checkInResultState

    /**
     * Lets a caller release all four subscriptions without waiting for the ViewModel to be
     * cleared.
     */
    open fun clearViewModel() {
        onCleared()
    }

    open fun acceptTos(tosVersion: String) {
        tosDisposable?.dispose()
        // Progress is turned off here only on failure. On success it stays on through checkInDash,
        // whose doFinally clears it.
        tosDisposable = tosManager.acceptTerms(tosVersion)
            .observeOn(mainScheduler)
            .doOnSubscribe { progressState.postValue(true) }
            .subscribe { status ->
                if (status.isSuccess) {
                    checkInDash()
                } else {
                    progressState.postValue(false)
                    errorMessage.postValue(retrofitErrorHelper.getErrorMessage(status.error))
                }
            }
    }

    fun startDash() {
        AnalyticsEvents.sendSimpleEvent("m_tap_start_your_dash")

        startDisposable?.dispose()
        startDisposable = dasherStateManager.onlineStatus
            .observeOn(mainScheduler)
            .doOnSubscribe { progressState.postValue(true) }
            .subscribe { outcome ->
                if (outcome.isSuccess) {
                    // A null value takes the same path as false, so the terms are fetched before
                    // any check-in.
                    if (outcome.value == true) {
                        checkInDash()
                    } else {
                        fetchTosStatus()
                    }
                } else {
                    progressState.postValue(false)
                    val errorMessage = retrofitErrorHelper.getErrorMessage(outcome.error)
                    AnalyticsEvents.sendReasonEvent(
                        "m_tap_start_your_dash_failure",
                        errorMessage
                    )
                    this.errorMessage.postValue(errorMessage)
                }
            }
    }

    open fun onDashSelected(dashId: String) {
        // Set before startDash, because checkInDash reads dashId when it builds its request.
        this.dashId = dashId
        startDash()
    }

    override fun onCleared() {
        tosDisposable?.dispose()
        startDisposable?.dispose()
        checkInDisposable?.dispose()
        dashStatusDisposable?.dispose()
    }

    fun checkInDash() {
        checkInDisposable?.dispose()
        val checkInObservable = dashManager.checkInDash(dashId)

        // zipWith emits only once both the check-in and the starting-point fetch have emitted. The
        // value passed on is the check-in's, so the starting point only triggers side effects.
        checkInDisposable = checkInObservable.zipWith(
            preDashManager.fetchStartingPoint(dropOffWindow),
            BiFunction { scheduledDelivery, startingPointOutcome ->
                // A starting point outside the dasher's current market is reported and the dasher refreshed
                val startingPoint = startingPointOutcome.value
                if (startingPoint?.isOutsideDasherCurrentMarket == true) {
                    sendCheckInAnalytics()
                    dasherStateManager.refresh()
                }
                scheduledDelivery
            }
        )
            .observeOn(mainScheduler)
            .doFinally { progressState.postValue(false) }
            .subscribe({
                val location = locationTracker.getLastLocation()
                AnalyticsEvents.tapStartYourDashSuccess(notificationManager.areNotificationsEnabled())
                delivery?.let {
                    AnalyticsEvents.driveAutoTextFlowTapConfirm(it.id, dashId, location)
                }
                // Wrapped in OneTimeEvent so that an observer handles the success only once.
                loadingState.postValue(OneTimeEvent(true))
            }) { error ->
                val errorMessage = retrofitErrorHelper.getErrorMessage(error)
                AnalyticsEvents.sendReasonEvent(
                    "m_tap_start_your_dash_failure",
                    errorMessage
                )
                this.errorMessage.postValue(errorMessage)
            }
    }

    /**
     * Reached when the online status is not true. Only a successful outcome with non-null terms
     * becomes the dialog view state; anything else becomes an error message.
     */
    private fun fetchTosStatus() {
        dashStatusDisposable?.dispose()
        dashStatusDisposable = tosManager.getLatestTerms()
            .observeOn(mainScheduler)
            .doFinally {
                progressState.postValue(false)
            }
            .subscribe { outcome ->
                val dasherTos = outcome.value
                if (outcome.isSuccess && dasherTos != null) {
                    val viewState = DasherTOSDialogViewState(dasherTos.url, dasherTos.version)
                    checkInResultState.postValue(OneTimeEvent(viewState))
                } else {
                    errorMessage.postValue(retrofitErrorHelper.getErrorMessage(outcome.error))
                }
            }
    }

    private fun sendCheckInAnalytics() {
        // Falls back to 0 when there is no current dash or it has no default starting point.
        val startingPoint = currentDash?.defaultStartingPointId ?: 0

        AnalyticsEvents.updateDefaultStartingPointDashNow(
            startingPoint,
            dropOffWindow,
            currentDash?.id
        )
    }

    /**
     * Gives subclasses the mutable error LiveData so that they can post their own messages.
     */
    protected fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }
}
