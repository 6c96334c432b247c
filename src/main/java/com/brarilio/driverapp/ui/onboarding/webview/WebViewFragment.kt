/*
 * Shows the onboarding page in a WebView and connects it to two view models: one scoped to this
 * fragment and one shared with the host activity. After injection in onAttach, onViewCreated
 * subscribes to the fragment's view model and asks it to open the page; the state it emits
 * configures the WebView and loads the URL. Page events and JavaScript calls through JsBridge flow
 * back into the view models. View model events in turn drive the image dialog, permission
 * requests, activity launches and the answer to the page's file input. The pending file chooser
 * callback is the one piece of state carried between these steps.
 */
package com.brarilio.driverapp.ui.onboarding.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onboarding.OnboardingViewModel
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.analytics.theme.hasPermissions
import javax.inject.Inject

class WebViewFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OnboardingWebViewModel>

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<OnboardingViewModel>

    private lateinit var parentViewModel: OnboardingViewModel
    private lateinit var viewModel: OnboardingWebViewModel
    /**
     * Assigned in onViewCreated, so any earlier use, including navigateBack, throws because the
     * property is lateinit.
     */
    private lateinit var webView: WebView

    // Holds a reference to a ValueCallback received from the WebView when an input File should be opened.
    // It is invoked with the selected images and then cleared
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to run before the two lookups below, because both factories are lateinit
        // fields filled here.
        DoorDashApp.getInstance().getAppComponent().injectWebViewFragment(this)

        // The parent is scoped to the activity, so every fragment of that activity shares it; the
        // web view model lives only as long as this fragment.
        parentViewModel = ViewModelProviders.of(requireActivity(), parentViewModelFactory).get(OnboardingViewModel::class.java)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnboardingWebViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            return inflater.inflate(R.layout.fragment_web_view, container, false)
        } catch (e: Exception) {
            // Only failures whose message mentions webview, in any letter case, are absorbed;
            // every other exception is rethrown unchanged.
            if (e.localizedMessage.contains("webview", ignoreCase = true)) {
                Logger.logError(e)

                // the WebView could not be created
                parentViewModel.onWebRedirectSuccess()
                // With a null view, onViewCreated is never called and no page loads; the parent
                // has already been told to move on.
                return null
            } else {
                throw e
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        // Observers are registered before the page is requested, so the state produced by
        // openDasherWebView reaches loadWebPage.
        observeViewModel()

        viewModel.openDasherWebView()
    }

    /**
     * Navigates back in the web history if possible.
     * @return always true
     */
    fun navigateBack(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadWebPage(state: DoorDashWebViewState?) {
        state ?: return
        webView.settings.userAgentString = state.userAgent
        webView.settings.javaScriptEnabled = true
        // The bridge is added before loadUrl because objects injected this way become visible to
        // page JavaScript only on the next load; the page reaches it as AndroidDasherClient.
        webView.addJavascriptInterface(JsBridge(parentViewModel), "AndroidDasherClient")
        webView.settings.supportMultipleWindows()

        // Called when the web page opens a file input; the accepted MIME types are passed on.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // Kept until a result event arrives in onImageSelectionResult; a newer chooser
                // replaces an older one that has not been answered.
                this@WebViewFragment.filePathCallback = filePathCallback
                // Pass MIME types to the viewModel
                viewModel.onAcceptedTypesSelected(fileChooserParams.acceptTypes)

                // Returning true tells the WebView that the app handles the chooser and will
                // answer the callback itself.
                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                parentViewModel.triggerBackNavigation()
                // The view model gets the URL the WebView currently reports rather than the url
                // argument.
                viewModel.onPageFinished(view?.url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                parentViewModel.triggerLoading()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Older platforms report errors through this overload; on M and later the
                // request-based overload below receives them.
                viewModel.onLegacyReceivedError(view?.url, failingUrl, description)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                viewModel.onReceivedError(view?.url, request, error)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                viewModel.onReceivedHttpError(view?.url, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The base implementation cancels the request, so the page does not load after a
                // certificate error; the view model is only informed.
                super.onReceivedSslError(view, handler, error)
                viewModel.onSslError(view?.url, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // True stops the WebView from loading the URL and false lets it load; the view
                // model decides.
                return viewModel.shouldOverrideUrl(url)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // request can be null
                return viewModel.shouldOverrideUrl(request?.url?.toString())
            }
        }

        // Each emitted state sets up both clients and the bridge again, then loads the URL with
        // the state's extra headers.
        webView.loadUrl(state.url, state.requestHeaders)
    }

    private fun onImageSelectionResult(event: OneTimeEvent<Array<Uri>?>) {
        // An event that is already handled is dropped, so the same selection is never delivered to
        // the page twice.
        if (event.isHandled) return
        val uris = event.getContentIfNotHandled()
        // Null content reaches the page as a cancelled chooser; with no pending callback the
        // result is discarded, and clearing it stops a second answer.
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    private fun requestFinishOnBoarding(event: OneTimeEvent<Any?>?) {
        // Returns when the event is null or consumeHandledState() gives anything but false; only
        // false asks the parent to redirect.
        if (event?.consumeHandledState() != false) return

        parentViewModel.triggerRedirect()
    }

    private fun showImageProviderDialog(event: OneTimeEvent<Any?>) {
        if (event.consumeHandledState()) return

        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(R.string.upload_driver_license_image_chooser_title)
                // The index follows the order of choose_image_array: 0 goes to the camera path and
                // 1 to the gallery path, and the dialog closes either way.
                setItems(R.array.choose_image_array) { di, which ->
                    if (!isAttachedAndActive()) return@setItems
                    val granted = this@WebViewFragment.hasPermissions(requiredPermissions)
                    when (which) {
                        0 -> viewModel.onCameraPermissionChanged(granted)
                        1 -> viewModel.onGalleryPermissionChanged(granted)
                    }
                    di.dismiss()
                }
                // Cancelling by back press or an outside tap hands the cancellation to the view
                // model.
                setOnCancelListener {
                    viewModel.clearFileChooser()
                }
            }
            builder.show()
        }
    }

    private fun requestPermissions(event: OneTimeEvent<Int>) {
        // The event content is the request code; the grant results come back through
        // onRequestPermissionsResult under that same code.
        val code = event.getContentIfNotHandled() ?: return
        requestPermissions(requiredPermissions.toTypedArray(), code)
    }

    private fun startIntentForResult(event: OneTimeEvent<RequestForResult>) {
        event.getContentIfNotHandled()?.let { data ->
            startActivityForResult(data.intent, data.code)
        }
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again for each new view.
        viewModel.webViewConfig.observe(viewLifecycleOwner, FunctionObserver(::loadWebPage))
        // The host activity must be an AbstractToolbarActivity, otherwise this cast throws.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            (requireActivity() as AbstractToolbarActivity).showProgress(requireContext().getString(R.string.progress_loading))
        })
        viewModel.loadingFinished.observe(viewLifecycleOwner, Observer {
            (requireActivity() as AbstractToolbarActivity).showContent()
        })
        viewModel.onboardingCompleted.observe(viewLifecycleOwner, FunctionObserver(::requestFinishOnBoarding))
        viewModel.imageSelectionEvent.observe(viewLifecycleOwner, FunctionObserver(::showImageProviderDialog))
        viewModel.fileChooserResult.observe(viewLifecycleOwner, FunctionObserver(::onImageSelectionResult))
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(::showErrorText))
        viewModel.intentRequest.observe(viewLifecycleOwner, FunctionObserver(::startIntentForResult))
        viewModel.permissionRequest.observe(viewLifecycleOwner, FunctionObserver(::requestPermissions))

        // A reload from the parent repeats the initial request, and the new state reloads the page
        // through webViewConfig.
        parentViewModel.reloadState.observe(viewLifecycleOwner, Observer {
            viewModel.openDasherWebView()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only OK and CANCELED are forwarded and other result codes are ignored; on OK the view
        // model gets the data URI as a string, or null when none came back.
        when (resultCode) {
            Activity.RESULT_OK -> viewModel.onActivityResultReceived(requestCode, intent?.dataString)
            Activity.RESULT_CANCELED -> viewModel.onActivityCanceled(requestCode)
            else -> return // noop
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Simple class for handling JS callbacks
     */
    private class JsBridge(private val parentViewModel: OnboardingViewModel) {

        @JavascriptInterface
        fun loadUrl(url: String) {
            parentViewModel.handleWebUrl(url)
        }

        @JavascriptInterface
        fun enableHeader() {
            parentViewModel.enablePrimaryFlow()
        }

        @JavascriptInterface
        fun disableHeader() {
            parentViewModel.disablePrimaryFlow()
        }
    }

    companion object {
        fun newInstance(): WebViewFragment {
            return WebViewFragment()
        }

        /**
         * The image dialog checks this list and requestPermissions asks for it, so the check and
         * the request cover the same three permissions.
         */
        private val requiredPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
