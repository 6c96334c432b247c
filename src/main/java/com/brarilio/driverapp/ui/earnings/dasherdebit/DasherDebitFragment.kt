package com.brarilio.driverapp.ui.earnings.dasherdebit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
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

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.util.extensions.getErrorDetails
import com.brarilio.driverapp.util.extensions.getResponseDetails
import com.brarilio.driverapp.analytics.theme.hasPermissions
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
// TEMPKNOT import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity

private const val DASHER_DEBIT_WEBVIEW_URL_OVERRIDE_KEY = "dasher_debit_webview_url_override"

class DasherDebitFragment : BaseDialogFragment() {
    private var filePathCallback: ValueCallback<Array<Uri>?>? = null

    private lateinit var webView: WebView

    lateinit var viewModelFactory: ViewModelFactory<DasherDebitViewModel>

    private lateinit var viewModel: DasherDebitViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(R.id.web_view)

        observeViewModel()

        // A null override is passed through as is, and the view model decides what to load.
        viewModel.loadWebView(arguments?.getString(DASHER_DEBIT_WEBVIEW_URL_OVERRIDE_KEY))
    }

    override fun onDestroyView() {
        // Detached so page callbacks stop reaching the view model after the view is gone.
        webView.webViewClient = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectDasherDebitFragment(this)
        // The factory is injected first because it is lateinit; the view model is created here so
        // it exists before onViewCreated registers observers.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DasherDebitViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.webViewState.observe(viewLifecycleOwner, ::loadWebPage)
        viewModel.closeEventLive.observe(viewLifecycleOwner, Observer {
            val activity = (activity as? AbstractToolbarActivity)
            activity?.showProgress(activity.getString(R.string.progress_loading))
        })
        viewModel.reloadEventLive.observe(viewLifecycleOwner, Observer {
            (activity as? AbstractToolbarActivity)?.hideProgressDialog()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
        viewModel.dasherHomeEvent.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })
        viewModel.helpTopicsEvent.observe(viewLifecycleOwner, Observer {
            openSelfHelp()
        })
        viewModel.externalUrl.observe(viewLifecycleOwner, ::startBrowser)
        viewModel.mimeTypeAccepted.observe(viewLifecycleOwner, ::showImageProviderDialog)
        viewModel.fileChooserUris.observe(viewLifecycleOwner, ::onImageSelectionResult)
        viewModel.activityRequest.observe(viewLifecycleOwner, ::startIntentForResult)
        viewModel.requestCodeEvent.observe(viewLifecycleOwner, ::requestPermissions)
    }

    private fun showErrorMessage(errorMessage: String) {
        // Hidden so the failed page is not shown behind the dialog, which closes the activity when
        // dismissed.
        webView.visibility = View.INVISIBLE
        showError(errorMessage, DialogInterface.OnClickListener { _, _ -> activity?.finish() })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(viewState: DasherDebitViewState) {
        webView.settings.userAgentString = viewState.userAgent
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>?>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true commits to calling this callback exactly once; the WebView will
                // not open another chooser until it is answered, including with null.
                this@DasherDebitFragment.filePathCallback = filePathCallback
                viewModel.onAcceptedTypes(fileChooserParams.acceptTypes)
                // Return true to tell the WebView the chooser is handled here.
                return true
            }
        }
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A page start emits closeEventLive, which shows the loading indicator, and a
                // finished page emits reloadEventLive, which hides it.
                viewModel.reloadPage()
                viewModel.clearPendingCapture()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.closePage()
                super.onPageStarted(view, url, favicon)
            }

            // Older API levels call only this overload; newer ones use the request-based one
            // below.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                viewModel.reportUrlMismatch(view?.url, failingUrl, description)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                viewModel.reportUrlMismatch(view?.url, request?.url?.toString(), errorResponse.getResponseDetails())
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default implementation cancels the load, so a certificate error is reported
                // and never bypassed.
                super.onReceivedSslError(view, handler, error)
                viewModel.reportUrlMismatch(view?.url, error?.url, error?.primaryError?.toString())
            }

            // Older API levels call only this overload, so both must route through handleUrl.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = viewModel.handleUrl(url)

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                viewModel.handleUrl(request?.url?.toString())

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                viewModel.reportUrlMismatch(view?.url, request?.url?.toString(), error.getErrorDetails())
            }

        }
        webView.loadUrl(viewState.url, viewState.requestHeaders)
    }

    // Hands the chosen files (or null) back to the page's file input, then drops the callback.
    private fun onImageSelectionResult(event: OneTimeEvent<Array<Uri>?>) {
        if (event.isHandled) {
            return
        }
        val uris = event.getContentIfNotHandled()
        // Null uris clear the pending input, and a missing callback makes this a no-op.
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    private fun requestPermissions(event: OneTimeEvent<Int>) {
        // The event content is the request code, and its result comes back through
        // onRequestPermissionsResult.
        event.getContentIfNotHandled()?.let {
            requestPermissions(requiredPermissions.toTypedArray(), it)
        }
    }

    private fun showImageProviderDialog(mimeTypeEvent: OneTimeEvent<*>) {
        if (mimeTypeEvent.consumeHandledState()) {
            return
        }
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setTitle(R.string.upload_driver_license_image_chooser_title)
            dialogBuilder.setItems(R.array.choose_image_array) { dialog, which ->
                if (!isAttachedAndActive()) {
                    return@setItems
                }
                val hasPermission = this.hasPermissions(requiredPermissions)

                // The indexes must match the order of R.array.choose_image_array, with 0 for
                // camera and 1 for gallery.
                when (which) {
                    0 -> viewModel.handleCameraPermission(hasPermission)
                    1 -> viewModel.handleGalleryPermission(hasPermission)
                }
                dialog.dismiss()
            }

            // Cancelling still has to resolve the pending file chooser, or the page input stays
            // blocked.
            dialogBuilder.setOnCancelListener {
                viewModel.cancelFileChooser()
            }

            dialogBuilder.show()
        }
    }

    private fun startBrowser(browserIntentEvent: OneTimeEvent<Uri>) {
        if (browserIntentEvent.consumeHandledState()) {
            return
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, browserIntentEvent.peekContent()))
        } catch (e: ActivityNotFoundException) {
            Logger.logError(e)
        }
    }

    private fun openSelfHelp() {
        startActivity(Intent(context, android.app.Activity::class.java /*TEMPKNOT*/))
    }

    private fun startIntentForResult(event: OneTimeEvent<RequestForResult>) {
        event.getContentIfNotHandled()?.let {
            startActivityForResult(it.intent, it.code)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
        when (resultCode) {
            RESULT_OK -> viewModel.onActivityResult(requestCode, data?.dataString)
            RESULT_CANCELED -> viewModel.onActivityCancelled(requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        viewModel.onPermissionResult(requestCode, grantResults)

    companion object DasherDebitFragmentFactory {
        fun newInstance(webViewUrlOverride: String?): DasherDebitFragment {
            val args = Bundle().apply {
                putString(DASHER_DEBIT_WEBVIEW_URL_OVERRIDE_KEY, webViewUrlOverride)
            }
            return DasherDebitFragment().apply {
                arguments = args
            }
        }

        // This one list is used both for the permission check in the image dialog and for the
        // runtime request.
        private val requiredPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
