/*
 * Shows a web page in a WebView and forwards its navigation, load and error callbacks,
 * file-chooser requests, permission results and activity results to DriveScreeningViewModel, which
 * decides what happens next. The view model is created in onAttach after injection. onViewCreated
 * subscribes to its LiveData before telling it the view exists, and the view state that arrives
 * drives loadWebPage. When the page asks for a file, the WebView's callback is held in
 * filePathCallback. The view model then drives a camera-or-video dialog, permission prompts and
 * activity launches through observed events. The chosen Uris come back through the fileChooser
 * event and are handed to that held callback.
 */
package com.brarilio.driverapp.ui.drivescreening

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.hasPermissions
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory

/**
 * Displays the DriveScreening web page.
 */
class DriveScreeningFragment : BaseDialogFragment() {

    /**
     * Set in onViewCreated. loadWebPage, showLoadError and onDestroyView assume it is initialized,
     * so they must not run before the view exists.
     */
    private lateinit var webView: WebView

    /**
     * Callback handed over by onShowFileChooser. It is kept until onVideoSelectionResult delivers
     * a selection and is then cleared, so each chooser request is answered once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set by the app component in onAttach, and it must be set before the view model is requested.
     */
    lateinit var viewModelFactory: ViewModelFactory<DriveScreeningViewModel>

    private lateinit var viewModel: DriveScreeningViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to come first because ViewModelProviders.of reads viewModelFactory, a
        // lateinit property that would throw if it were still unset.
        with(DoorDashApp.getInstance().appComponent) {
            injectDriveScreeningFragment(this@DriveScreeningFragment)
        }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DriveScreeningViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.drive_screening_fragment, container, false)
    }

    override fun onDestroyView() {
        // Detaching the client stops page callbacks from reaching the view model once the
        // fragment's view is gone.
        webView.webViewClient = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request code and grant results are passed on. The permission names are dropped
        // because this fragment only ever requests requiredPermissions.
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        // Observers are attached first, and then the view model is told the view exists so it can
        // emit the state that loadWebPage renders.
        observeViewModel()
        viewModel.onViewCreated()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than RESULT_OK and RESULT_CANCELED are ignored. On OK the returned
        // Uri is passed as a string, so a null data intent gives a null string.
        when (resultCode) {
            Activity.RESULT_OK -> viewModel.onActivityResult(requestCode, data?.dataString)
            Activity.RESULT_CANCELED -> viewModel.onActivityCancelled(requestCode)
        }
    }

    private fun finishHost() {
        activity?.finish()
    }

    /**
     * Settings are applied before loadUrl so the first request already carries the state's user
     * agent, with JavaScript and DOM storage enabled. Each new view state replaces both clients
     * and loads again.
     */
    private fun loadWebPage(state: DriveScreeningViewState) {
        webView.run {
            settings.userAgentString = state.userAgent
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webChromeClient = object : WebChromeClient() {
                // Returning true tells the WebView that the app will answer through
                // filePathCallback. The accepted MIME types go to the view model, which picks the
                // chooser flow.
                override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                    this@DriveScreeningFragment.filePathCallback = filePathCallback
                    viewModel.onFileChooserParams(fileChooserParams.acceptTypes)
                    return true
                }
            }

            webViewClient = object : WebViewClient() {
                // This String overload and the request overload below both delegate to
                // shouldOverrideUrl, so navigation is decided the same way on older and newer API
                // levels. A true result stops the WebView from loading the url itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return viewModel.shouldOverrideUrl(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return viewModel.shouldOverrideUrl(request?.url?.toString())
                }

                // Any refresh state is cleared as soon as a page starts loading.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    viewModel.clearRefresh()
                    super.onPageStarted(view, url, favicon)
                }

                // A finished load, including a retry after an error, hides the loading indicator
                // and clears the error state.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.hideLoading()
                    viewModel.clearError()
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // view?.url is the page currently shown, which can differ from the failing
                    // request, for example when a subresource fails.
                    viewModel.onReceivedHttpError(view?.url, request, errorResponse)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // This is the legacy callback used on older API levels. It forwards the
                    // failing url and description instead of request and error objects.
                    viewModel.onLegacyError(view?.url, failingUrl, description)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error:
                WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    viewModel.onReceivedError(view?.url, request, error)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                    viewModel.onSslError(view?.url, error)
                }
            }

            loadUrl(state.url, state.requestHeaders)
        }
    }

    /**
     * Events already marked handled are skipped. Otherwise the content, which may be null, goes to
     * the pending WebView callback, and the callback is then dropped so a later chooser gets its
     * own.
     */
    private fun onVideoSelectionResult(event: OneTimeEvent<Array<Uri>?>) {
        if (event.isHandled) return
        val videoUri = event.getContentIfNotHandled()
        filePathCallback?.onReceiveValue(videoUri)
        filePathCallback = null
    }

    /**
     * A null code means the event was already consumed, so no second prompt appears. The outcome
     * returns through onRequestPermissionsResult with the same code.
     */
    private fun requestPermissions(event: OneTimeEvent<Int>) {
        val requestCode = event.getContentIfNotHandled()
        if (requestCode != null) {
            requestPermissions(requiredPermissions.toTypedArray(), requestCode)
        }
    }

    private fun showLoadError() {
        // INVISIBLE hides the page but keeps its layout space while the generic try-again error is
        // shown.
        webView.visibility = View.INVISIBLE
        showErrorRes(R.string.error_generic_try_again)
    }

    private fun showVideoProviderDialog(event: OneTimeEvent<*>) {
        // The dialog is only built when consumeHandledState returns false and the fragment still
        // has an activity.
        if (!event.consumeHandledState()) {
            activity?.let { activity ->
                AlertDialog.Builder(activity).apply {
                    setTitle(R.string.drive_screening_upload_video_chooser_title)
                    setItems(R.array.choose_image_array) { dialog, which ->
                        if (isAttachedAndActive().not()) return@setItems
                        val hasRequiredPermissions = hasPermissions(requiredPermissions)
                        // Item 0 starts the camera flow and item 1 the video flow, each told the
                        // result of hasPermissions for requiredPermissions. Any other index only
                        // dismisses the dialog.
                        when (which) {
                            0 -> viewModel.onCameraPermissionResult(hasRequiredPermissions)
                            1 -> viewModel.onVideoPermissionResult(hasRequiredPermissions)
                        }
                        dialog.dismiss()
                    }
                    // Cancelling the dialog without a choice is reported to the view model.
                    setOnCancelListener {
                        viewModel.onFileChooserCancelled()
                    }
                }.show()
            }
        }
    }

    private fun startIntentForResult(event: OneTimeEvent<RequestForResult>) {
        // Each RequestForResult is launched once, and its code is later matched in
        // onActivityResult.
        event.getContentIfNotHandled()?.let {
            startActivityForResult(it.intent, it.code)
        }
    }

    private fun observeViewModel() {
        // Most observers are tied to the fragment's lifecycle. The error and close observers use
        // viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.viewState.observe(this, Observer(::loadWebPage))
        // A reload emission shows the host's loading progress text, and a loading emission
        // switches the host back to content. Both do nothing if the host is not an
        // AbstractToolbarActivity.
        viewModel.reload.observe(this, Observer { (activity as? AbstractToolbarActivity)?.run { showProgress(getString(R.string.progress_loading)) } })
        viewModel.loading.observe(this, Observer { (activity as? AbstractToolbarActivity)?.showContent() })
        viewModel.error.observe(viewLifecycleOwner, Observer { showLoadError() })
        viewModel.close.observe(viewLifecycleOwner, Observer { finishHost() })
        viewModel.videoCapture.observe(this, Observer(::showVideoProviderDialog))
        viewModel.fileChooser.observe(this, Observer(::onVideoSelectionResult))
        viewModel.toast.observe(this, Observer { showToastText(it) })
        viewModel.intent.observe(this, Observer(::startIntentForResult))
        viewModel.permission.observe(this, Observer(::requestPermissions))
    }

    companion object {

        /**
         * These are requested together whenever a permission event fires, and they are checked as
         * one set before the dialog routes to camera or video.
         */
        private val requiredPermissions = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        fun createFragment() = DriveScreeningFragment()
    }
}
