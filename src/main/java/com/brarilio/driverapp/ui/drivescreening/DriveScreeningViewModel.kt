/*
 * Runs a WebView screen for driver screening. onViewCreated fetches an auth token and publishes
 * the page url, an Authorization header and a user agent as view state. The WebView client reports
 * url overrides and load errors back here. File-chooser requests are routed to camera or
 * video-picker intents through permission results, and the chosen Uris, or a null result, come
 * back through fileChooser. Results for the view are posted to LiveData fields, and the token
 * subscription is held in disposables until onCleared.
 */
package com.brarilio.driverapp.ui.drivescreening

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
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * mainScheduler is used only to observe the token result, while photoIntentFactory builds the
 * capture and pick intents that intentUtils checks and grants.
 */
class DriveScreeningViewModel(
    private val authenticationManager: AuthenticationManager,
    private val resourceProvider: ResourceProvider,
    private val intentUtils: IntentResolver,
    private val photoIntentFactory: MediaIntentFactory,
    private val fileUtils: FileUriProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Posted once per successful token fetch, carrying everything the WebView needs to load the
     * page.
     */
    private val viewStateLiveData = MutableLiveData<DriveScreeningViewState>()
    val viewState: LiveData<DriveScreeningViewState> = viewStateLiveData

    /**
     * The Any-typed signals error, reload, loading and close carry no data: they are always posted
     * null and act as plain triggers.
     */
    private val errorLiveData = MutableLiveData<Any>()
    val error: LiveData<Any> = errorLiveData

    private val refreshLiveData = MutableLiveData<Any>()
    val reload: LiveData<Any> = refreshLiveData

    private val loadingLiveData = MutableLiveData<Any>()
    val loading: LiveData<Any> = loadingLiveData

    private val closeLiveData = MutableLiveData<Any>()
    val close: LiveData<Any> = closeLiveData

    /**
     * Posted by onFileChooserParams when any accepted type starts with video/.
     */
    private val videoCaptureLiveData = MutableLiveData<OneTimeEvent<Any?>>()
    val videoCapture: LiveData<OneTimeEvent<Any?>> = videoCaptureLiveData

    /**
     * Answer to the page's pending file chooser: picked Uris, or null when nothing was picked, the
     * request was cancelled or a launch step failed.
     */
    private val fileChooserLiveData = MutableLiveData<OneTimeEvent<Array<Uri>?>>()
    val fileChooser: LiveData<OneTimeEvent<Array<Uri>?>> = fileChooserLiveData

    /**
     * Carries PERMISSION_CAMERA_INT or PERMISSION_VIDEO_INT when a launch is asked for without a
     * grant, and onRequestPermissionsResult dispatches on the same codes.
     */
    private val permissionLiveData = MutableLiveData<OneTimeEvent<Int>>()
    val permission: LiveData<OneTimeEvent<Int>> = permissionLiveData

    private val toastLiveData = MutableLiveData<String>()
    val toast: LiveData<String> = toastLiveData

    /**
     * Intents to start for a result, tagged REQUEST_CODE_INT or REQUEST_CODE_VIDEO;
     * onActivityResult and onActivityCancelled ignore every other code.
     */
    private val intentLiveData = MutableLiveData<OneTimeEvent<RequestForResult>>()
    val intent: LiveData<OneTimeEvent<RequestForResult>> = intentLiveData

    /**
     * Output Uri of the last camera launch, used by onActivityResult when the result has no data;
     * nothing clears it afterwards.
     */
    private var photoUri: Uri? = null

    /**
     * Set only by errors that concern the page's own url. Reset by clearError.
     */
    private var hasWebError = false

    /**
     * Holds the token subscription so onCleared can dispose it if the ViewModel goes away before
     * the token arrives.
     */
    private val disposables = CompositeDisposable()

    fun onViewCreated() {
        loadScreeningUrl()
    }

    private fun closeScreen() {
        closeLiveData.postValue(null)
    }

    /**
     * All web and token errors in this class end up in this one analytics call.
     */
    private fun logError(error: String) {
        AnalyticsEvents.unknownUrlWebviewError(error)
    }

    /**
     * Calls createPrimaryUri to create a new Uri that will be sent to an external video capture activity after a permission request.
     */
    private fun launchCamera() {
        val uri = fileUtils.createPrimaryUri()
        // A null Uri means no output file could be made, so the chooser is answered with null and
        // a generic error toast is shown.
        if (uri == null) {
            fileChooserLiveData.postValue(OneTimeEvent(null))
            toastLiveData.postValue(resourceProvider.getString(R.string.error_generic))
        } else {
            // Stored before the intent is posted, so it is in place when onActivityResult runs.
            photoUri = uri
            val intent = photoIntentFactory.videoCaptureIntent(uri)
            // Grant the uri to the activities that can handle the intent.
            if (intentUtils.canResolve(intent)) {
                intentUtils.grantUriToResolvers(intent, uri)
                intentLiveData.postValue(OneTimeEvent(RequestForResult(intent, REQUEST_CODE_INT)))
            } else {
                fileChooserLiveData.postValue(OneTimeEvent(null))
                toastLiveData.postValue(resourceProvider.getString(R.string.error_no_camera_app))
            }
        }
    }

    private fun launchVideoCapture() {
        // Unlike launchCamera, no output Uri is created or granted, and no toast is shown when
        // nothing can handle the intent.
        val intent = photoIntentFactory.pickVideoIntent()
        if (intentUtils.canResolve(intent)) {
            intentLiveData.postValue(OneTimeEvent(RequestForResult(intent, REQUEST_CODE_VIDEO)))
        } else {
            fileChooserLiveData.postValue(OneTimeEvent(null))
        }
    }

    private fun loadScreeningUrl() {
        AnalyticsEvents.driveLaunchingWebview()
        // The reload signal goes out before the token request starts; clearRefresh posts the same
        // null signal.
        refreshLiveData.postValue(null)
        disposables.add(
            authenticationManager.getToken()
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    loadingLiveData.postValue(null)
                    // Success needs both isSuccess and a non-null value; a success with a null
                    // token takes the error branch.
                    val token = outcome.value
                    if (outcome.isSuccess && token != null) {
                        val url = UrlUtils.buildUrl(SCREENING_URL)
                        // The token is sent as the raw Authorization header value, with no prefix
                        // added here.
                        val extraHeaders = mapOf(AUTHORIZATION_KEY to token)
                        val viewState = DriveScreeningViewState(
                            url = url,
                            requestHeaders = extraHeaders,
                            // Set a User-Agent header for this webview
                            userAgent = "UA-name:AndroidDasherWebView; client-version:6037089"
                        )
                        viewStateLiveData.postValue(viewState)
                    } else {
                        errorLiveData.postValue(null)
                        // Only logged when the error has a localized message, while the view gets
                        // the error signal either way.
                        outcome.error.localizedMessage?.apply {
                            logError(this)
                        }
                    }
                }
        )
    }

    /**
     * This check will return true if the arguments url and baseUrl are not equal or if either are null.
     */
    private fun isUrlMismatch(url: String?, baseUrl: String?) =
        baseUrl == null || url == null || url != baseUrl

    /**
     * With granted false nothing is launched; PERMISSION_CAMERA_INT is posted on permission
     * instead.
     */
    fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            launchCamera()
        } else {
            permissionLiveData.postValue(OneTimeEvent(PERMISSION_CAMERA_INT))
        }
    }

    fun onVideoPermissionResult(granted: Boolean) {
        if (granted) {
            launchVideoCapture()
        } else {
            permissionLiveData.postValue(OneTimeEvent(PERMISSION_VIDEO_INT))
        }
    }

    /**
     * Example: PERMISSION_VIDEO_INT with grantResults [PERMISSION_GRANTED] calls
     * onVideoPermissionResult(true), while any other code with all grants does nothing at all.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // A single denial fails the whole request, and so does an empty grantResults (an
        // interrupted request).
        if (grantResults.isEmpty() || grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            fileChooserLiveData.postValue(OneTimeEvent(null))
            toastLiveData.postValue(resourceProvider.getString(R.string.permissions_needed_to_take_photo_alert))
        } else {
            if (requestCode == PERMISSION_CAMERA_INT) {
                onCameraPermissionResult(true)
            } else if (requestCode == PERMISSION_VIDEO_INT) {
                onVideoPermissionResult(true)
            }
        }
    }

    fun hideLoading() {
        loadingLiveData.postValue(null)
    }

    fun clearRefresh() {
        refreshLiveData.postValue(null)
    }

    /**
     * Only codes this class started are answered, and the chooser then gets an empty answer.
     */
    fun onActivityCancelled(requestCode: Int) {
        if (requestCode == REQUEST_CODE_INT || requestCode == REQUEST_CODE_VIDEO) {
            fileChooserLiveData.postValue(OneTimeEvent(null))
        }
    }

    fun onActivityResult(requestCode: Int, intentData: String?) {
        if (requestCode != REQUEST_CODE_INT && requestCode != REQUEST_CODE_VIDEO) {
            return
        }
        val uri = photoUri
        val uris = if (intentData != null) {
            val parsedUri = Uri.parse(intentData)
            arrayOf(parsedUri)
        } else {
            // If no data was returned with the captured video, fallback to the uri that the video should have been saved to.
            uri?.let { uriU -> arrayOf(uriU) }
        }
        fileChooserLiveData.postValue(OneTimeEvent(uris))
    }

    fun onFileChooserParams(acceptedTypes: Array<String>) {
        val hasVideo = acceptedTypes.firstOrNull { it.startsWith(VIDEO_MIME_TYPE) } != null
        if (hasVideo) {
            videoCaptureLiveData.postValue(OneTimeEvent(null))
        } else {
            fileChooserLiveData.postValue(OneTimeEvent(null))
        }
    }

    fun onFileChooserCancelled() {
        fileChooserLiveData.postValue(OneTimeEvent(null))
    }

    /**
     * Example: ".../screening/close?done=1" starts with SCREENING_CLOSE_URL, so close is posted
     * and true returned; a null url never closes, and the result then rests on
     * UrlUtils.isValidUrl.
     */
    fun shouldOverrideUrl(url: String?): Boolean {
        val shouldClose = url?.startsWith(SCREENING_CLOSE_URL) ?: false
        if (shouldClose) {
            closeScreen()
        }
        // returns true if the url should NOT load, returns false if the webview should continue loading that url
        return shouldClose || !UrlUtils.isValidUrl(url)
    }

    fun onSslError(baseUrl: String?, error: SslError?) {
        // Logged only when the error url equals baseUrl. Errors about sub-resources, or with a
        // null url, are ignored.
        if (!isUrlMismatch(baseUrl, error?.url)) {
            hasWebError = true
            val errorDetails = error?.primaryError?.toString() ?: UNKNOWN
            logError("SSL error code: $errorDetails is detected")
        }
    }

    fun onReceivedError(baseUrl: String?, request: WebResourceRequest?, error: WebResourceError?) {
        val requestUrl = request?.url?.toString()
        if (isUrlMismatch(baseUrl, requestUrl)) {
            return
        } else {
            hasWebError = true
            val errorDetails = error.getErrorDetails()
            logError(errorDetails)
        }
    }

    /**
     * Same exact-url rule as onReceivedError, but for HTTP error responses, logged through
     * getResponseDetails.
     */
    fun onReceivedHttpError(baseUrl: String?, request: WebResourceRequest?, response: WebResourceResponse?) {
        val requestUrl = request?.url?.toString()
        if (isUrlMismatch(baseUrl, requestUrl)) {
            return
        } else {
            hasWebError = true
            val errorDetails = response.getResponseDetails()
            logError(errorDetails)
        }
    }

    /**
     * On API 23 and above this does nothing, leaving errors to onReceivedError and
     * onReceivedHttpError.
     */
    fun onLegacyError(baseUrl: String?, failingUrl: String?, errorDescription: String?) {
        // onReceivedError and onReceivedHttpError should be used for api 23 and above
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Only log errors about the webview's own url, exclude errors about sub-resource requests.
            if (!isUrlMismatch(baseUrl, failingUrl)) {
                hasWebError = true
                logError(errorDescription ?: UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Only resets the flag; nothing is posted to the view.
     */
    fun clearError() {
        if (hasWebError) {
            hasWebError = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending token fetch from posting view state after the ViewModel is
        // cleared.
        disposables.dispose()
    }

    companion object {

        /**
         * Constants for permissions
         */
        const val PERMISSION_CAMERA_INT = 273
        /**
         * These two permission codes are public, unlike the other constants, and
         * onRequestPermissionsResult dispatches on them.
         */
        const val PERMISSION_VIDEO_INT = 546

        /**
         * Constants for capturing photos and videos
         */
        private const val REQUEST_CODE_INT = 17
        private const val REQUEST_CODE_VIDEO = 34
        /**
         * Matched as a prefix, so any video subtype such as video/mp4 counts.
         */
        private const val VIDEO_MIME_TYPE = "video/"

        /**
         * Constants for intercepting page urls
         */
        private const val SCREENING_URL = "https://www.app.example/drive/webview/dasher/screening"
        /**
         * Checked with startsWith in shouldOverrideUrl, so a query string or deeper path after it
         * also closes the screen.
         */
        private const val SCREENING_CLOSE_URL = "https://www.app.example/drive/webview/dasher/screening/close"

        /**
         * Constants for logging errors from the webview
         */
        private const val UNKNOWN = "unknown"
        /**
         * Logged by onLegacyError when the WebView gives no description.
         */
        private const val UNKNOWN_ERROR = "unknown error message"

        /*
        Authorization key used to authenticate for WebView window
         */
        private const val AUTHORIZATION_KEY = "Authorization"
    }
}
