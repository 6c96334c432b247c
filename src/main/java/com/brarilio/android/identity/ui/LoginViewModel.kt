package com.brarilio.android.identity.ui

import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.deviceid.DeviceIdProvider
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.identity.manager.IdentityManager
import com.brarilio.android.identity.switchmap.AdvertisingIdProvider
import com.brarilio.android.identity.switchmap.CookieHelper
import com.brarilio.android.logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the WebView login: sets device-id cookies, posts the auth URL, intercepts the redirect and
 * passes WebView permission requests on to the view.
 */
internal class LoginViewModel(
    private val identityManager: IdentityManager,
    private val gmsHelper: AdvertisingIdProvider,
    private val cookieHelper: CookieHelper,
    private val ddDeviceUtils: DeviceIdProvider
) : ViewModel() {

    private var loginDisposable: Disposable? = null
    private var gpsIdDisposable: Disposable? = null
    private var loggedInLiveData = MutableLiveData<Boolean>()
    private var loginUrlLiveData = MutableLiveData<String>()
    private val permissionEvents = MutableLiveData<Event<Any>>()
    private val permissionEventsLive: LiveData<Event<Any>> = permissionEvents
    private val authorizedEvents = MutableLiveData<Event<Boolean>>()
    private val authorizedEventsLive: LiveData<Event<Boolean>> = authorizedEvents

    /**
     * Holds only the latest request. A second onPermissionRequest before a result replaces the
     * first, which then gets no answer from here.
     */
    private var pendingPermissionRequest = AtomicReference<PermissionRequest>()

    fun onPermissionResult(grantResults: IntArray) {
        // Only the first result is read, and an empty array throws.
        val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        // Does nothing when no request has been stored.
        pendingPermissionRequest.get()?.run {
            if (granted) {
                grant(resources)
            } else {
                deny()
            }
        }
    }

    /**
     * Handles URL in the WebView to determine if it is a redirect. If is it the redirect
     * then login is complete and the result of the redirect should be kept.
     */
    fun handleUrl(url: String): Boolean {
        // URLs that are not redirects return false, so the WebView keeps loading them itself.
        val intercept = identityManager.isValidRedirect(url)
        if (!intercept) {
            return false
        }

        // Disposes any earlier code exchange so that only the newest redirect posts a result.
        loginDisposable?.dispose()
        loginDisposable = identityManager
            .loginWithCode(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.isSuccess && result.value != null) {
                    // Success also needs a non-null value. Any other outcome posts false.
                    loggedInLiveData.postValue(true)
                } else {
                    // we can do more granular look at source of failure
                    loggedInLiveData.postValue(false)
                }
            }

        // True tells the caller that this URL was consumed and should not be loaded.
        return true
    }

    override fun onCleared() {
        loginDisposable?.dispose()
        loginDisposable = null
        gpsIdDisposable?.dispose()
        gpsIdDisposable = null
        super.onCleared()
    }

    /**
     * Sets the device id cookies, including the Google Advertising Id, and then posts
     * the login url.
     */
    fun loadLoginUrl(clientType: ClientType) {

        // A repeated call cancels the pending lookup, so only the latest call posts a URL.
        gpsIdDisposable?.dispose()
        gpsIdDisposable = gmsHelper.getAdvertisingId()
            .subscribeOn(Schedulers.computation())
            .subscribe { result ->
                if (result.isSuccess) {
                    val ddDeviceId = ddDeviceUtils.getDeviceId()
                    // A missing advertising id still sets the cookie, with an empty value.
                    val gpsId = result.value ?: ""
                    cookieHelper.setCookie("dd_device_id_vendor", ddDeviceId)
                    cookieHelper.setCookie("dd_device_id_ads", gpsId)
                    // The cookies are set before the URL is posted, so the first page load carries
                    // them. postValue is needed because this runs on the computation scheduler.
                    loginUrlLiveData.postValue(identityManager.buildAuthUrl(clientType, UUID.randomUUID().toString()))
                } else {
                    // On failure no URL is posted, and the login page is not loaded for this call.
                    Logger.logError(result.error, "Failed to retrieve GPS Id")
                }
            }
    }

    fun getLoggedInLiveData(): MutableLiveData<Boolean> {
        return loggedInLiveData
    }

    /**
     * Observable that notifies when a user is already authorized.
     */
    fun getAuthorizedLiveData(): LiveData<Event<Boolean>> = authorizedEventsLive

    fun getLoginUrlLiveData(): MutableLiveData<String> {
        return loginUrlLiveData
    }

    /**
     * Observable that notifies when the views should request a permission.
     * The result of the request should be returned via the [onPermissionResult] method.
     */
    fun getPermissionLiveData(): LiveData<Event<Any>> = permissionEventsLive

    /**
     * setValue is used, so this must be called on the main thread. The request is stored first so
     * the observer can answer it through onPermissionResult.
     */
    fun onPermissionRequest(request: PermissionRequest) {
        pendingPermissionRequest.set(request)
        permissionEvents.value = Event<Any>(Any())
    }


    public fun startLogin(clientType: ClientType) {

        // notify the UI that the user is already authorized
        if (identityManager.isAuthorized) {
            // This does not return early, so the login URL is still loaded for an authorized user.
            authorizedEvents.postValue(Event<Boolean>(true))
        }

        // remove any existing cookies and then kick loading the login url
        cookieHelper.clearCookies {
            Logger.info("LoginViewModel", "removeAllCookies.")
            // The URL loads only after clearing finishes, so the new cookies cannot be wiped by
            // it.
            loadLoginUrl(clientType)
        }

    }
}
