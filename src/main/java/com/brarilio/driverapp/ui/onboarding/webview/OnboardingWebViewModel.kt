/*
 * Backs the onboarding web view screen: it fetches an auth token and the dasher state, turns them
 * into a cookie header and posts the resulting web view state. It then serves the page's file
 * chooser by launching the camera or gallery and posting the picked uris back. Web view client
 * callbacks feed a shared receivedError flag that onPageFinished reads and resets, so a load that
 * reported an error for the current url gets no success event. Every outcome reaches the view
 * through LiveData, mostly as one-time events. The view must call back the permission, activity
 * result and cancel methods with the request codes it was given.
 */
package com.brarilio.driverapp.ui.onboarding.webview

import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FileUriProvider
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.intents.IntentResolver
import com.brarilio.driverapp.intents.MediaIntentFactory
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.analytics.theme.getErrorDetails
import com.brarilio.driverapp.analytics.theme.getResponseDetails
import com.brarilio.driverapp.delivery.AuthenticationManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.util.ResourceProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class OnboardingWebViewModel(
    private val dasherStateManager: DasherStateManager,
    private val authenticationManager: AuthenticationManager,
    private val resourceProvider: ResourceProvider,
    private val intentUtils: IntentResolver,
    private val photoIntentFactory: MediaIntentFactory,
    private val fileUtils: FileUriProvider,
    private val deviceId: String
) : ViewModel() {

    // state
    private var photoUri: Uri? = null
    /**
     * Set by any error callback whose url matches the current page and cleared by the next
     * onPageFinished, so one reported error suppresses exactly one success event.
     */
    private var receivedError = false

    // region live data
    private val _webViewConfig = MutableLiveData<DoorDashWebViewState>()
    val webViewConfig: LiveData<DoorDashWebViewState>
        get() = _webViewConfig

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _imageSelectionEvent = MutableLiveData<OneTimeEvent<Any?>>()
    // posted when the file chooser accepts an image type
    val imageSelectionEvent: LiveData<OneTimeEvent<Any?>>
        get() = _imageSelectionEvent

    /**
     * Carries no data: posting null at the start of openDasherWebView is the signal, and
     * loadingFinished pairs with it on both success and failure.
     */
    private val _loadingState = MutableLiveData<Any?>()
    val loadingState: LiveData<Any?>
        get() = _loadingState

    /**
     * Holds the code, 273 or 546, that the view should request permissions with; the grant comes
     * back through onRequestPermissionsResult with the same code.
     */
    private val _permissionRequest = MutableLiveData<OneTimeEvent<Int>>()
    val permissionRequest: LiveData<OneTimeEvent<Int>>
        get() = _permissionRequest

    private val _onboardingCompleted = MutableLiveData<OneTimeEvent<Any?>>()
    val onboardingCompleted: LiveData<OneTimeEvent<Any?>>
        get() = _onboardingCompleted

    private val _loadingFinished = MutableLiveData<Any?>()
    val loadingFinished: LiveData<Any?>
        get() = _loadingFinished

    /**
     * A null array tells the page's pending chooser that nothing was picked; each failure and
     * cancel path here posts one so the chooser is released.
     */
    private val _fileChooserResult = MutableLiveData<OneTimeEvent<Array<Uri>?>>()
    val fileChooserResult: LiveData<OneTimeEvent<Array<Uri>?>>
        get() = _fileChooserResult

    /**
     * Carries an intent and a request code, 17 for the camera or 34 for the gallery, for the view
     * to start for result.
     */
    private val _intentRequest = MutableLiveData<OneTimeEvent<RequestForResult>>()
    val intentRequest: LiveData<OneTimeEvent<RequestForResult>>
        get() = _intentRequest
    // endregion

    private val disposables = CompositeDisposable()

    /**
     * One denied permission, or an interrupted request with no results, is enough to cancel the
     * pending chooser with a null result and show the alert. With all granted, only codes 273
     * (camera) and 546 (gallery) do anything.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        if (grantResults.isEmpty() || grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            _fileChooserResult.postValue(
                OneTimeEvent(
                    null
                )
            )
            _errorMessage.postValue(resourceProvider.getString(R.string.permissions_needed_to_take_photo_alert))
        } else {
            // camera and gallery permission request codes
            when (requestCode) {
                273 -> onCameraPermissionChanged(true)
                546 -> onGalleryPermissionChanged(true)
            }
        }
    }

    /**
     * Only the two codes this class starts intents with release the chooser; any other code is
     * ignored.
     */
    fun onActivityCanceled(requestCode: Int) {
        if (requestCode == 34 || requestCode == 17) {
            _fileChooserResult.postValue(OneTimeEvent(null))
        }
    }

    fun onActivityResultReceived(requestCode: Int, intentData: String?) {
        // only the gallery (34) and camera (17) requests deliver photos
        if (requestCode == 34 || requestCode == 17) {
            // A returned data string wins. Without one, a camera result uses the output uri stored
            // by launchCamera, and otherwise the result is null.
            val uris: Array<Uri>?
            if (intentData != null) {
                uris = arrayOf(Uri.parse(intentData))
            } else {
                // photoUri is not cleared after use, so the takeIf keeps a stale camera uri out of
                // a gallery result: code 34 with no data gives null, while code 17 with no data
                // gives the stored uri.
                uris = photoUri?.takeIf { requestCode == 17 }?.let {
                    arrayOf(it)
                }
            }
            _fileChooserResult.postValue(OneTimeEvent(uris))
        }
    }

    /**
     * Needs an output uri first; if none can be created the chooser gets null and a generic error
     * is shown. photoUri is stored before the resolve check so a later camera result without data
     * can fall back to it.
     */
    private fun launchCamera() {
        fileUtils.createSecondaryUri()
            ?.let { uri ->
                photoUri = uri
                photoIntentFactory.imageCaptureIntent(uri).let {
                    if (intentUtils.canResolve(it)) {
                        // Gives the apps that can handle the capture intent access to the output
                        // uri before the request is posted.
                        intentUtils.grantUriToResolvers(it, uri)
                        _intentRequest.postValue(OneTimeEvent(RequestForResult(it, 17)))
                    } else {
                        // No app can take the photo: the chooser is released, an alert shown and
                        // the failure sent to analytics.
                        _fileChooserResult.postValue(
                            OneTimeEvent(
                                null
                            )
                        )
                        _errorMessage.postValue(resourceProvider.getString(R.string.error_no_camera_app))
                        AnalyticsEvents.sendEventWithReasonField(
                            "m_upload_driver_license_error",
                            "no camera during onboarding"
                        )
                    }
                }
            } ?: run {
            _fileChooserResult.postValue(OneTimeEvent(null))
            _errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
            AnalyticsEvents.sendEventWithReasonField(
                "m_upload_driver_license_error",
                "photoFile is null during onboarding"
            )
        }
    }

    /**
     * Unlike launchCamera, a missing gallery app posts no error message; the chooser just gets
     * null.
     */
    private fun launchGallery() {
        photoIntentFactory.pickImageIntent().let {
            if (intentUtils.canResolve(it)) {
                _intentRequest.postValue(OneTimeEvent(RequestForResult(it, 34)))
            } else {
                _fileChooserResult.postValue(OneTimeEvent(null))
                AnalyticsEvents.sendEventWithReasonField(
                    "m_upload_driver_license_error",
                    "no gallery app during onboarding"
                )
            }
        }
    }

    // ensure that the error we receive matches the url we're on
    private fun isUrlMismatch(
        currentUrl: String?,
        otherUrl: String?
    ) = otherUrl == null || currentUrl == null || currentUrl != otherUrl

    /**
     * With permission granted this launches at once; otherwise it asks the view to request code
     * 273, whose grant returns through onRequestPermissionsResult and calls back here with true.
     */
    fun onCameraPermissionChanged(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
        } else {
            _permissionRequest.postValue(OneTimeEvent(273))
        }
    }

    /**
     * Same round trip as the camera, with code 546.
     */
    fun onGalleryPermissionChanged(isGranted: Boolean) {
        if (isGranted) {
            launchGallery()
        } else {
            _permissionRequest.postValue(OneTimeEvent(546))
        }
    }

    // clears fileChooserResult, so the event isn't attempted again
    fun clearFileChooser() {
        _fileChooserResult.postValue(OneTimeEvent(null))
    }

    /**
     * Any type starting with image/ opens the image source picker; otherwise, as with
     * [application/pdf] or an empty array, the chooser is released with null.
     */
    fun onAcceptedTypesSelected(acceptedTypes: Array<String>) {
        acceptedTypes.find {
            it.startsWith(
                "image/"
            )
        }?.let {
            _imageSelectionEvent.postValue(OneTimeEvent(null))
        } ?: run {
            _fileChooserResult.postValue(OneTimeEvent(null))
        }
    }

    /**
     * Chains the token and dasher lookups, and a failed or empty token result becomes an error.
     * Both success and error post loadingFinished so the loading view ends either way, and the
     * subscription is kept in disposables so onCleared can cancel it.
     */
    fun openDasherWebView() {
        _loadingState.postValue(null)

        disposables.add(
            authenticationManager.getToken()
                .flatMap { result ->
                    val authToken = result.value
                    if (result.isSuccess && authToken != null) {
                        dasherStateManager.getDasherState()
                            .map(DasherCredentialsMapper(authToken))
                    } else {
                        Single.error(result.throwable)
                    }
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ (authToken, dasherId, applicantUniqueLink) ->
                    _loadingFinished.postValue(null)
                    val validUrl = UrlUtils.normalizeUrl("https://www.delivery-app.example/courier/webview")
                    // DeviceId comes from the constructor, not from the token result. The other
                    // three cookies come from the mapped triple.
                    // The page reads the sign-in from these cookies, sent with the first request.
                    val cookies = mapOf(
                        "AuthenticationToken" to authToken,
                        "DasherId" to dasherId,
                        "applicantUniqueLink" to applicantUniqueLink,
                        "DeviceId" to deviceId
                    )
                    // With token t, id d, link l and device x the header is Cookie:
                    // AuthenticationToken=t; DasherId=d; applicantUniqueLink=l; DeviceId=x, in the
                    // map's insertion order.
                    val webViewState = DoorDashWebViewState(
                        url = validUrl,
                        requestHeaders = mapOf("Cookie" to cookies.entries.joinToString("; ") { "${it.key}=${it.value}" }),
                        userAgent = "UA-name:AndroidDasherWebView; client-version:6037089"
                    )
                    _webViewConfig.postValue(webViewState)
                }, { e ->
                    Logger.logError(e)
                    _loadingFinished.postValue(null)
                    _errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                })
        )
    }

    // region webview client methods
    fun onSslError(
        currentUrl: String?,
        sslError: SslError?
    ) {
        // let without a safe call still runs for a null error, but a null url counts as a
        // mismatch, so nothing is recorded.
        sslError?.url.let { errorUrl ->
            if (!isUrlMismatch(currentUrl, errorUrl)) {
                receivedError = true
                AnalyticsEvents.webviewLoadError(errorUrl, "SSL error code: ${sslError?.primaryError?.toString() ?: "unknown"} is detected")
            }
        }
    }

    fun onReceivedError(
        currentUrl: String?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val requestUrl = request?.url?.toString()
        if (isUrlMismatch(
                currentUrl,
                requestUrl
            )
        ) return // ignore errors reported for other urls
        receivedError = true
        AnalyticsEvents.webviewLoadError(requestUrl, error.getErrorDetails())
    }

    fun onReceivedHttpError(
        currentUrl: String?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        val requestUrl = request?.url?.toString()
        if (isUrlMismatch(
                currentUrl,
                requestUrl
            )
        ) return // ignore errors reported for other urls
        receivedError = true
        AnalyticsEvents.webviewLoadError(requestUrl, errorResponse.getResponseDetails())
    }

    fun onLegacyReceivedError(
        currentUrl: String?,
        failingUrl: String?,
        description: String?
    ) {
        // the legacy callback is only handled below API 23
        if (Build.VERSION.SDK_INT < 23 && !isUrlMismatch(
                currentUrl,
                failingUrl
            )
        ) {
            receivedError = true
            AnalyticsEvents.webviewLoadError(failingUrl, description ?: "unknown error message")
        }
    }

    fun onPageFinished(url: String?) {
        // skip the success event for a page that reported an error
        if (receivedError) {
            receivedError = false
            return
        }
        AnalyticsEvents.webviewLoadSuccess(url)
    }

    fun shouldOverrideUrl(url: String?): Boolean {
        // web urls are loaded in the web view; the completion deeplink and other urls are not
        val isOnboardingCompleted = url?.startsWith("dddriver://onboarding/completed") == true
        if (isOnboardingCompleted) {
            _onboardingCompleted.postValue(OneTimeEvent(null))
        }
        return isOnboardingCompleted || !UrlUtils.isWebUrl(url)
    }
    // endregion

    override fun onCleared() {
        // Cancels a token or dasher request still in flight so its callbacks don't post after the
        // view model is gone.
        disposables.clear()
    }
}
