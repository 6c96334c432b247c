/*
 * Holds onboarding screen state as LiveData streams that the activity observes, and records
 * analytics for menu and web actions. A primaryFlowEnabled flag decides whether log-out and reload
 * requests go ahead or post a card-wait signal instead. Values are sent with postValue, so callers
 * on any thread can use them and delivery happens on the main thread.
 */
package com.brarilio.driverapp.ui.onboarding

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.sync.ColdLaunchTracer
import java.net.MalformedURLException

class OnboardingViewModel(experimentHelper: DasherExperimentHelper) :
    ViewModel() {

    /**
     * Starts true; while false, logOut and requestReload post to _redCardWaitState instead of
     * their own streams, though their analytics are still sent.
     */
    private var primaryFlowEnabled = true

    /**
     * Logout, redirect and open-URL values are wrapped in OneTimeEvent, whose handled state the
     * activity checks before acting.
     */
    private val _logoutState = MutableLiveData<OneTimeEvent<Any?>>()
    val logoutState: LiveData<OneTimeEvent<Any?>> = _logoutState

    private val _redirectState = MutableLiveData<OneTimeEvent<Any?>>()
    val redirectState: LiveData<OneTimeEvent<Any?>> = _redirectState

    /**
     * Payload-free streams post null; only the arrival of a value counts.
     */
    private val _reloadState = MutableLiveData<Any?>()
    val reloadState: LiveData<Any?> = _reloadState

    private val _loadingState = MutableLiveData<Any?>()
    val loadingState: LiveData<Any?> = _loadingState

    private val _backNavigationState = MutableLiveData<Any?>()
    val backNavigationState: LiveData<Any?> = _backNavigationState

    private val _redCardWaitState = MutableLiveData<Any?>()
    val redCardWaitState: LiveData<Any?> = _redCardWaitState

    private val _openUrlState = MutableLiveData<OneTimeEvent<Uri>>()
    val openUrlState: LiveData<OneTimeEvent<Uri>> = _openUrlState

    fun openSelfHelp() {
        AnalyticsEvents.webviewSettingsHelpTapped()
    }

    fun logOut() {
        if (primaryFlowEnabled) {
            _logoutState.postValue(OneTimeEvent(null))
        } else {
            _redCardWaitState.postValue(null)
        }
        AnalyticsEvents.webviewSettingsLogoutTapped()
    }

    fun trackMenuOpened() {
        AnalyticsEvents.webviewNavbarMenuTapped()
    }

    fun triggerBackNavigation() {
        _backNavigationState.postValue(null)
    }

    fun triggerLoading() {
        _loadingState.postValue(null)
    }

    fun requestReload() {
        if (primaryFlowEnabled) {
            _reloadState.postValue(null)
        } else {
            _redCardWaitState.postValue(null)
        }
        AnalyticsEvents.webviewNavbarRefreshTapped()
    }

    fun refreshSession() {
        ColdLaunchTracer.getInstance().endOnboardingFlow()
    }

    fun handleWebUrl(url: String) {
        // A string that fails Android's WEB_URL pattern is logged as a MalformedURLException and
        // posts nothing.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            Logger.logException(
                MalformedURLException("url from onboarding web-page is not valid web-url: $url"),
            )
            return
        }

        val webUrl = Uri.parse(url)
        _openUrlState.postValue(OneTimeEvent(webUrl))
    }

    /**
     * Sends an analytics event, then posts the same redirect signal as triggerRedirect.
     */
    fun onWebRedirectSuccess() {
        AnalyticsEvents.webviewOnboardingFailToInflate()
        _redirectState.postValue(OneTimeEvent(null))
    }

    fun disablePrimaryFlow() {
        primaryFlowEnabled = false
    }

    fun enablePrimaryFlow() {
        primaryFlowEnabled = true
    }

    fun triggerRedirect() {
        _redirectState.postValue(OneTimeEvent(null))
    }
}
