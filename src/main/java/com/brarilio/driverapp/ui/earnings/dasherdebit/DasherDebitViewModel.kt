/*
 * Backs a web view screen for a payout method page: it loads the page URL, auth token and host
 * allowlist together, filters navigation, and handles image uploads the page asks for. The screen
 * observes the LiveData fields, acts on their events, then passes system results back through the
 * public handlers. An upload runs in this order: onAcceptedTypes signals image support, then the
 * screen calls handleCameraPermission or handleGalleryPermission. A denial posts a permission
 * request code that comes back through onPermissionResult, while a grant posts an activity request
 * whose outcome comes back through onActivityResult or onActivityCancelled. Refused, cancelled and
 * failed uploads post a null URI array, so the page's pending file request still gets an answer.
 */
package com.brarilio.driverapp.ui.earnings.dasherdebit

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FileUriProvider
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.intents.IntentResolver
import com.brarilio.driverapp.intents.MediaIntentFactory
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.delivery.AuthenticationManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles

class DasherDebitViewModel(
    private val authenticationManager: AuthenticationManager,
    private val bankAccountManager: OrderRepository,
    private val globalVariableManager: GlobalVariableManager,
    private val resourceProvider: ResourceProvider,
    private val intentUtils: IntentResolver,
    private val photoIntentFactory: MediaIntentFactory,
    private val fileUtils: FileUriProvider,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Set only when the token and a URL are both present after loading; the screen builds its web
     * view from it.
     */
    private val _webViewState = MutableLiveData<DasherDebitViewState>()
    val webViewState: LiveData<DasherDebitViewState> = _webViewState

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val closeEvent = MutableLiveData<Unit>()
    val closeEventLive: LiveData<Unit> = closeEvent

    private val reloadEvent = MutableLiveData<Unit>()
    val reloadEventLive: LiveData<Unit> = reloadEvent

    private val _dasherHomeEvent = MutableLiveData<Unit>()
    val dasherHomeEvent: LiveData<Unit> = _dasherHomeEvent

    private val _helpTopicsEvent = MutableLiveData<Unit>()
    val helpTopicsEvent: LiveData<Unit> = _helpTopicsEvent

    private val _externalUrl = MutableLiveData<OneTimeEvent<Uri>>()
    val externalUrl: LiveData<OneTimeEvent<Uri>> = _externalUrl

    /**
     * Carries a permission request code for the screen to ask for; the grant result comes back
     * through onPermissionResult with the same code.
     */
    private val _requestCodeEvent = MutableLiveData<OneTimeEvent<Int>>()
    val requestCodeEvent: LiveData<OneTimeEvent<Int>> = _requestCodeEvent

    /**
     * Intent plus request code for the screen to start; the result comes back through
     * onActivityResult or onActivityCancelled with that code.
     */
    private val _activityRequest = MutableLiveData<OneTimeEvent<RequestForResult>>()
    val activityRequest: LiveData<OneTimeEvent<RequestForResult>> = _activityRequest

    private val _mimeTypeAccepted = MutableLiveData<OneTimeEvent<Unit>>()
    val mimeTypeAccepted: LiveData<OneTimeEvent<Unit>> = _mimeTypeAccepted

    /**
     * Answer to the page's file request: one URI from the picker or the camera's output, or null
     * when the upload was refused, cancelled or failed.
     */
    private val _fileChooserUris = MutableLiveData<OneTimeEvent<Array<Uri>?>>()
    val fileChooserUris: LiveData<OneTimeEvent<Array<Uri>?>> = _fileChooserUris

    // Output location of the last camera capture, used when the result carries no data.
    private var photoUri: Uri? = null
    private var awaitingCapture = false

    private val disposables = CompositeDisposable()
    /**
     * Host allowlist from the last completed load; it stays empty until then, and handleUrl checks
     * against it.
     */
    private var allowedUrls: List<String> = listOf()

    fun loadWebView(initialUrl: String?) {
        loadWebViewState(initialUrl)
    }

    fun handleCameraPermission(allGranted: Boolean) {
        if (allGranted) {
            launchCamera()
        } else {
            _requestCodeEvent.postValue(OneTimeEvent(REQUEST_CODE_PERMISSION_FILE_UPLOAD_CAMERA))
        }
    }

    fun handleGalleryPermission(allGranted: Boolean) {
        if (allGranted) {
            launchGallery()
        } else {
            _requestCodeEvent.postValue(OneTimeEvent(REQUEST_CODE_PERMISSION_FILE_UPLOAD_GALLERY))
        }
    }

    fun cancelFileChooser() {
        _fileChooserUris.postValue(OneTimeEvent(null))
    }

    fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
        // Any single denial fails the whole request, even if other permissions were granted, and
        // so does an empty result array (an interrupted request).
        if (grantResults.isEmpty() || grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            _fileChooserUris.postValue(OneTimeEvent(null))
            _errorMessage.postValue(
                resourceProvider.getString(R.string.permissions_needed_to_take_photo_alert)
            )
            return
        }

        // Calling again with true sends the flow on to launchCamera or launchGallery; codes other
        // than the two permission codes are ignored.
        when (requestCode) {
            REQUEST_CODE_PERMISSION_FILE_UPLOAD_CAMERA -> handleCameraPermission(true)
            REQUEST_CODE_PERMISSION_FILE_UPLOAD_GALLERY -> handleGalleryPermission(true)
        }
    }

    fun reloadPage() {
        reloadEvent.postValue(Unit)
    }

    fun closePage() {
        closeEvent.postValue(Unit)
    }

    fun onActivityCancelled(requestCode: Int) {
        if (
            requestCode == REQUEST_CODE_FILE_UPLOAD_CAMERA ||
            requestCode == REQUEST_CODE_FILE_UPLOAD_GALLERY
        ) {
            _fileChooserUris.postValue(OneTimeEvent(null))
        }
    }

    fun onActivityResult(requestCode: Int, dataUriString: String?) {
        when (requestCode) {
            REQUEST_CODE_FILE_UPLOAD_CAMERA, REQUEST_CODE_FILE_UPLOAD_GALLERY -> {
                val uris = when {
                    dataUriString != null -> arrayOf(Uri.parse(dataUriString))
                    requestCode == REQUEST_CODE_FILE_UPLOAD_CAMERA && photoUri != null -> arrayOf(photoUri!!)
                    else -> null
                }
                _fileChooserUris.postValue(OneTimeEvent(uris))
            }
        }
    }

    /**
     * Accepts the page's request if any type is an image type: ["application/pdf", "image/png"]
     * passes, while ["application/pdf"] alone answers the request with null at once.
     */
    fun onAcceptedTypes(acceptedTypes: Array<String>) {
        if (acceptedTypes.any { it.startsWith("image/") }) {
            _mimeTypeAccepted.postValue(OneTimeEvent(Unit))
        } else {
            _fileChooserUris.postValue(OneTimeEvent(null))
        }
    }

    fun reportUrlMismatch(allowed: String?, current: String?, description: String?) {
        val mismatch = allowed == null || current == null || current != allowed
        if (mismatch) {
            return
        }
        showUploadError(description)
    }

    fun clearPendingCapture() {
        awaitingCapture = false
    }

    fun handleUrl(url: String?): Boolean {
        if (url == null) return false
        return when {
            url.startsWith(URL_PREFIX_DDDRIVER) -> {
                if (url.contains(DDDRIVER_HELP_TOPICS)) {
                    _helpTopicsEvent.postValue(Unit)
                } else {
                    _dasherHomeEvent.postValue(Unit)
                }
                true
            }
            url.startsWith(URL_PREFIX_PLAY_STORE) -> {
                _externalUrl.postValue(OneTimeEvent(Uri.parse(url)))
                true
            }
            // The web view loads these URLs itself; anything else is blocked.
            else -> (UrlUtils.isMalformed(url) || UrlUtils.Allowlist.isAllowed(url, allowedUrls)).not()
        }
    }

    /**
     * Allocates an output URI before any intent is built. The URI is kept in photoUri because
     * camera apps may return no data, and onActivityResult then falls back to it.
     */
    private fun launchCamera() {
        val captureUri = fileUtils.createSecondaryUri()
        if (captureUri == null) {
            _fileChooserUris.postValue(OneTimeEvent(null))
            _errorMessage.postValue(
                resourceProvider.getString(R.string.error_generic_try_again)
            )
            return
        } else {
            photoUri = captureUri
            val cameraIntent = photoIntentFactory.imageCaptureIntent(captureUri)
            if (intentUtils.canResolve(cameraIntent)) {
                // Grants the apps that resolve the camera intent access to the output URI, so they
                // can write the photo there.
                intentUtils.grantUriToResolvers(cameraIntent, captureUri)
                _activityRequest.postValue(
                    OneTimeEvent(
                        RequestForResult(
                            cameraIntent,
                            REQUEST_CODE_FILE_UPLOAD_CAMERA
                        )
                    )
                )
            } else {
                _fileChooserUris.postValue(OneTimeEvent(null))
                _errorMessage.postValue(
                    resourceProvider.getString(R.string.error_no_camera_app)
                )
            }
        }
    }

    /**
     * Unlike the camera path, this needs no output URI, and a missing gallery app is only logged
     * to analytics, with no error message shown.
     */
    private fun launchGallery() {
        val galleryIntent = photoIntentFactory.pickImageIntent()
        if (intentUtils.canResolve(galleryIntent)) {
            _activityRequest.postValue(
                OneTimeEvent(
                    RequestForResult(
                        galleryIntent,
                        REQUEST_CODE_FILE_UPLOAD_GALLERY
                    )
                )
            )
        } else {
            _fileChooserUris.postValue(OneTimeEvent(null))
            AnalyticsEvents.sendEventWithReasonField(
                "m_upload_driver_license_error",
                "no gallery app during onboarding"
            )
        }
    }

    private fun showUploadError(description: String?) {
        AnalyticsEvents.debitWebviewError(description ?: "unknown error message")
    }

    /**
     * Zips the three sources, so the state is built only after all three emit, and the result is
     * observed on the main scheduler; the subscription is held in disposables until onCleared.
     */
    private fun loadWebViewState(initialUrl: String?) {
        disposables.add(
            Singles
                .zip(
                    bankAccountManager.loadStatuses(),
                    authenticationManager.getToken(),
                    globalVariableManager.fetchWebviewUrlHosts()
                )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { closeEvent.postValue(Unit) }
                .subscribe { (payoutConfig, tokenResult, hosts) ->
                    reloadEvent.postValue(Unit)
                    val authToken = tokenResult.value
                    // An explicit initialUrl takes precedence over the configured payout URL; if
                    // both are null, the load takes the error branch.
                    val payoutMethodUrl = initialUrl ?: payoutConfig.value?.payoutMethodUrl
                    allowedUrls = hosts
                    // All three conditions must hold; a failed token, a null token or a missing
                    // URL shows the generic retry message and logs the token error to analytics.
                    if (tokenResult.isSuccess && authToken != null && payoutMethodUrl != null) {
                        val normalizedUrl = UrlUtils.normalizeUrl(payoutMethodUrl)
                        // The token goes both into a request header and into its own field, and
                        // the host list is repeated here for the web view.
                        val state = DasherDebitViewState(
                            url = normalizedUrl,
                            requestHeaders = mapOf("AuthenticationToken" to authToken),
                            authToken = authToken,
                            userAgent = USER_AGENT,
                            allowedUrls = hosts
                        )
                        _webViewState.postValue(state)
                    } else {
                        _errorMessage.postValue(
                            resourceProvider.getString(R.string.error_generic_try_again)
                        )
                        showUploadError(tokenResult.error.localizedMessage)
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending load from posting into LiveData after the ViewModel is
        // cleared.
        disposables.dispose()
    }

    /**
     * The request codes must differ from each other so that each result routes to the right
     * branch.
     */
    private companion object {
        private const val REQUEST_CODE_FILE_UPLOAD_CAMERA = 51
        private const val REQUEST_CODE_FILE_UPLOAD_GALLERY = 68
        private const val REQUEST_CODE_PERMISSION_FILE_UPLOAD_CAMERA = 819
        private const val REQUEST_CODE_PERMISSION_FILE_UPLOAD_GALLERY = 1092
        private const val URL_PREFIX_DDDRIVER = "dddriver"
        private const val DDDRIVER_HELP_TOPICS = "help-topics"
        private const val URL_PREFIX_PLAY_STORE = "https://play.google.com/"
        private const val USER_AGENT = "UA-name:AndroidDasherWebView; client-version:6037089"
    }
}
