/*
 * Drives a web-based delivery issues flow: loadScreen picks a page URL for the screen type,
 * fetches an authentication token, and publishes a view state holding the URL, token header and
 * user agent for the view to load. The view passes in WebView error callbacks and link
 * navigations. Errors count only when their URL matches the page URL the view supplies, and the
 * completion link raises a completed event. Errors and completion go to one-time splash events
 * when the current screen is the splash and to plain events otherwise, so loadScreen must run
 * before any callback that reports.
 */
package com.brarilio.driverapp.ui.deliveryissues

import android.net.http.SslError
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.analytics.theme.getErrorDetails
import com.brarilio.driverapp.analytics.theme.getResponseDetails
import com.brarilio.driverapp.delivery.AuthenticationManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class DeliveryIssuesViewModel(
    private val authenticationManager: AuthenticationManager,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Set by loadScreen and read by postError and postCompletedEvent; because it is lateinit,
     * reading it before the first loadScreen throws.
     */
    private lateinit var currentScreenType: DeliveryIssuesScreen
    /**
     * Becomes true whenever a matching error is reported; only clearError sets it back to false.
     */
    private var hasError = false

    private val mutableViewState = MutableLiveData<DeliveryIssuesViewState>()
    private val mutableGenericErrorEvent = MutableLiveData<Any>()
    /**
     * Splash outcomes are wrapped in OneTimeEvent, while outcomes on the other screens post a bare
     * null value.
     */
    private val mutableSplashErrorEvent = MutableLiveData<OneTimeEvent<Any>>()
    private val mutableSplashDoneEvent = MutableLiveData<OneTimeEvent<Any>>()
    private val mutableCompletedEvent = MutableLiveData<Any>()
    private val mutableLoadingEvent = MutableLiveData<Any>()
    private val mutableContentReadyEvent = MutableLiveData<Any>()
    private val mutableUrlEvents = MutableLiveData<OneTimeEvent<String>>()

    val viewState: LiveData<DeliveryIssuesViewState> = mutableViewState
    val genericErrorEvent: LiveData<Any> = mutableGenericErrorEvent
    val splashErrorEvent: LiveData<OneTimeEvent<Any>> = mutableSplashErrorEvent
    val splashDoneEvent: LiveData<OneTimeEvent<Any>> = mutableSplashDoneEvent
    val completedEvent: LiveData<Any> = mutableCompletedEvent
    val loadingEvent: LiveData<Any> = mutableLoadingEvent
    val contentReadyEvent: LiveData<Any> = mutableContentReadyEvent
    val urlEvents: LiveData<OneTimeEvent<String>> = mutableUrlEvents

    private val disposables = CompositeDisposable()

    fun loadScreen(screenType: DeliveryIssuesScreen) {
        currentScreenType = screenType
        // The when is exhaustive over the three screen types, so a new enum value will not compile
        // until it is given a URL here.
        val url = when (screenType) {
            DeliveryIssuesScreen.SPLASH -> SPLASH_URL
            DeliveryIssuesScreen.LIST_OF_ISSUES -> LIST_OF_ISSUES_URL
            DeliveryIssuesScreen.EXTREME_LATENESS -> EXTREME_LATENESS_URL
        }
        loadPageWithToken(UrlUtils.buildUrl(url))
    }

    /**
     * Posts the URL wrapped in a OneTimeEvent on urlEvents; postValue lets this be called from any
     * thread.
     */
    fun postUrl(url: String) {
        mutableUrlEvents.postValue(OneTimeEvent(url))
    }

    fun onSslError(checkUrl: String?, error: SslError?) {
        // Only an SSL error on the checked page itself is reported.
        if (isUrlMismatch(checkUrl, error?.url)) {
            return
        }

        hasError = true
        // primaryError is one of the SslError integer constants, so the message carries that
        // number as text.
        val errorCode = error?.primaryError?.toString() ?: "unknown"
        postError("SSL error code: $errorCode is detected")
    }

    fun onReceivedError(checkUrl: String?, request: WebResourceRequest?, error: WebResourceError?) {
        val url: String? = request?.url?.toString()
        if (isUrlMismatch(checkUrl, url)) {
            return
        }
        hasError = true
        postError(error.getErrorDetails())
    }

    fun onHttpError(checkUrl: String?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val url: String? = request?.url?.toString()
        if (isUrlMismatch(checkUrl, url)) {
            return
        }
        hasError = true
        postError(errorResponse.getResponseDetails())
    }

    /**
     * Acts only below API 23 (Android M); on newer versions this call does nothing.
     */
    fun onLegacyError(checkUrl: String?, failingUrl: String?, description: String?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !isUrlMismatch(checkUrl, failingUrl)) {
            hasError = true
            postError(description ?: "unknown error message")
        }
    }

    fun clearError() {
        if (hasError) {
            hasError = false
        }
    }

    /**
     * Returning true tells the caller not to load the URL. That holds for the completion link,
     * which also posts the completed event, and for any URL that UrlUtils does not allow. Example:
     * a null URL is not the completion link, so the result is just the negation of
     * isAllowedUrl(null).
     */
    fun shouldOverrideUrl(url: String?): Boolean {
        val isCompleted = url?.contains("dddriver://delivery-issues/completed") ?: false
        if (isCompleted) postCompletedEvent()
        return isCompleted || !UrlUtils.isAllowedUrl(url)
    }

    /**
     * Logs the failure to analytics, then routes it by screen: the splash gets a one-time splash
     * error, and every other screen gets a generic error carrying null.
     */
    private fun postError(optionalDetails: String?) {
        AnalyticsEvents.deliveryIssuesPageFailed(optionalDetails)
        when (currentScreenType) {
            DeliveryIssuesScreen.SPLASH -> mutableSplashErrorEvent.postValue(OneTimeEvent(""))
            else -> mutableGenericErrorEvent.postValue(null)
        }
    }

    private fun postCompletedEvent() {
        AnalyticsEvents.deliveryIssuesPageSucceeded()
        when (currentScreenType) {
            DeliveryIssuesScreen.SPLASH -> mutableSplashDoneEvent.postValue(OneTimeEvent(""))
            else -> mutableCompletedEvent.postValue(null)
        }
    }

    /**
     * True when either URL is null or the two strings are not exactly equal. For example, a page
     * URL with and without a trailing slash counts as a mismatch, so that error is ignored.
     */
    private fun isUrlMismatch(checkUrl: String?, actualUrl: String?): Boolean =
        actualUrl == null || checkUrl == null || checkUrl != actualUrl

    /**
     * Posts the loading event first, then asks for a token and handles the result on
     * mainScheduler.
     */
    private fun loadPageWithToken(url: String) {
        mutableLoadingEvent.postValue(null)
        disposables.add(authenticationManager.getToken()
            .observeOn(mainScheduler)
            .subscribe(Consumer { result ->
                mutableContentReadyEvent.postValue(null)
                val token: String? = result.value
                // A success with a null token is treated as a failure and reported through
                // postError.
                if (result.isSuccess && token != null) {
                    val headers = mapOf("AuthenticationToken" to token)
                    val state = DeliveryIssuesViewState(
                        url,
                        headers,
                        "UA-name:AndroidDasherWebView; client-version:6037089"
                    )
                    mutableViewState.postValue(state)
                } else {
                    // Falls back to "unknown" when the error has no localized message.
                    postError(result.error.localizedMessage ?: "unknown")
                }
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops a pending token request, so its result cannot post into a cleared
        // ViewModel.
        disposables.dispose()
    }

    companion object {
        private const val SPLASH_URL = "https://www.delivery.example/dasher/delivery-issues/splash/"
        private const val LIST_OF_ISSUES_URL = "https://www.delivery.example/dasher/delivery-issues/"
        /**
         * Same path as SPLASH_URL, with an added mode query parameter.
         */
        private const val EXTREME_LATENESS_URL =
            "https://www.delivery.example/dasher/delivery-issues/splash/?mode=extreme_lateness"
    }

}
