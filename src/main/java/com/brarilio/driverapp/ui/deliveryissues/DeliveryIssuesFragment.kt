package com.brarilio.driverapp.ui.deliveryissues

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
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.ResultCallback
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory

class DeliveryIssuesFragment : BaseDialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory<DeliveryIssuesViewModel>

    private lateinit var viewModel: DeliveryIssuesViewModel

    private lateinit var webView: WebView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        DoorDashApp.getInstance().appComponent.inject(this)
        // viewModelFactory is only assigned by the injection above, so this line must stay after
        // it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeliveryIssuesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.delivery_issues_fragment, container, false)
    }

    override fun onDestroyView() {
        // Detaches the client so its callbacks, which call requireActivity and the view model,
        // stop once the view is gone.
        webView.webViewClient = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)

        // Observers are registered before loadScreen so that its results are seen.
        observeViewModel()

        // Throws unless the extra holds a DeliveryIssuesScreen name, as written by
        // DeliveryIssuesActivity.newIntent.
        val type: DeliveryIssuesScreen = DeliveryIssuesScreen.valueOf(requireActivity().intent.getStringExtra("SCREEN_TYPE"))
        viewModel.loadScreen(type)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Runs on every view state emission, replacing the client and reloading the page.
     */
    private fun loadWebPage(viewState: DeliveryIssuesViewState) {
        with(webView.settings) {
            userAgentString = viewState.userAgent
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.supportMultipleWindows()

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                (requireActivity() as AbstractToolbarActivity).hideProgressDialog()
                // A page that finishes loading resets any earlier error in the view model.
                viewModel.clearError()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                (requireActivity() as AbstractToolbarActivity).showProgressDialog(requireContext().getString(R.string.progress_loading))
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                viewModel.onLegacyError(view?.url, failingUrl, description)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                viewModel.onHttpError(view?.url, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default WebViewClient behaviour cancels the load on an SSL error; this only
                // reports it.
                super.onReceivedSslError(view, handler, error)
                viewModel.onSslError(view?.url, error)
            }

            // Older platforms call this String overload and newer ones the request overload, so
            // both go through the same view model check.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return viewModel.shouldOverrideUrl(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return viewModel.shouldOverrideUrl(request?.url?.toString())
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                viewModel.onReceivedError(view?.url, request, error)
            }
        }

        // Page scripts can call only the @JavascriptInterface methods of this object, under the
        // name "AndroidDasherClient".
        webView.addJavascriptInterface(WebAppInterface(), "AndroidDasherClient")
        webView.loadUrl(viewState.url, viewState.requestHeaders)
    }

    private fun navigateToMain() {
        val activity = (requireActivity() as AbstractToolbarActivity)
        // The progress dialog stays up while MainActivity opens and this activity finishes.
        activity.showProgressDialog(requireContext().getString(R.string.progress_loading))
        MainActivity.openMainActivity(activity, "DeliveryIssuesFragment")
        finishActivity()
    }

    private fun navigateToRatings() {
        // Does nothing if the fragment is no longer attached.
        activity?.let {
            MainActivity.openMainActivityWithIntent(it, "DeliveryIssuesFragment", ResultCallback<Intent> { intent ->
                intent.putExtra("intent_open_ratings", true)
            })
            finishActivity()
        }
    }

    private fun showErrorDialog() {
        // INVISIBLE hides the page but keeps its layout space behind the dialog.
        webView.visibility = View.INVISIBLE

        showMessage(getString(R.string.error_generic_try_again), getString(R.string.delivery_issues_error_title), DialogInterface.OnClickListener { _, _ ->
            this.activity?.finish()
        })
    }

    private fun openExternalUrl(url: String) {
        this.activity?.let { activity ->
            try {
                // If no app can open the URL, the error is logged and the user stays on this
                // screen.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: ActivityNotFoundException) {
                Logger.logError(ex)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer { loadWebPage(it) })

        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            (activity as? AbstractToolbarActivity)?.showProgressDialog(requireContext().getString(R.string.progress_loading))
        })

        viewModel.contentReadyEvent.observe(viewLifecycleOwner, Observer {
            (activity as? AbstractToolbarActivity)?.hideProgressDialog()
        })

        viewModel.genericErrorEvent.observe(viewLifecycleOwner, Observer { showErrorDialog() })

        viewModel.completedEvent.observe(viewLifecycleOwner, Observer {
            finishActivity()
        })

        viewModel.splashErrorEvent.observe(viewLifecycleOwner, Observer {
            // The event is checked and consumed so a re-delivered value, for example after
            // rotation, does not navigate twice.
            if (it != null && !it.isHandled) {
                it.getContentIfNotHandled()
                navigateToMain()
            }
        })

        viewModel.splashDoneEvent.observe(viewLifecycleOwner, Observer {
            if (it != null && !it.isHandled) {
                it.getContentIfNotHandled()
                navigateToRatings()
            }
        })

        viewModel.urlEvents.observe(viewLifecycleOwner, Observer {
            // This yields null once the event has been consumed, so each URL opens at most once.
            it.getContentIfNotHandled()?.let { openExternalUrl(it) }
        })
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun loadUrl(url: String) {
            // Only URLs that pass UrlUtils.isValidUrl reach the view model; anything else from the
            // page is dropped.
            if (UrlUtils.isValidUrl(url)) {
                viewModel.postUrl(url)
            }
        }
    }

    companion object {
        fun create() = DeliveryIssuesFragment()
    }

}
