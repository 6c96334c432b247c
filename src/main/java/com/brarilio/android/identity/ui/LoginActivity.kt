/*
 * Hosts the identity sign-in page in a WebView and routes what the page does through
 * LoginViewModel: each URL load is offered to handleUrl, and each camera permission request from
 * the page goes to the view model. The activity then reacts to four LiveData streams. The login
 * URL stream picks the page to load, and the logged-in and authorized streams close the screen. A
 * permission event starts a runtime camera request, and its outcome goes back through
 * onPermissionResult.
 */
package com.brarilio.android.identity.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.driverapp.R

/**
 * Signs the user in on the identity web page. The page's redirect is exchanged for a token by [LoginViewModel]; the
 * activity then finishes with RESULT_OK, or RESULT_CANCELED when the sign-in failed.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_login)
        // Taken from ViewModelProvider, so the view model outlives configuration changes. That is
        // why startLogin runs only on a fresh start below.
        viewModel = ViewModelProvider(this, LoginViewModelFactory()).get(LoginViewModel::class.java)

        val webView = findViewById<WebView>(R.id.identity_login_web_view)
        webView.settings.javaScriptEnabled = true
        // Returning true from handleUrl stops the WebView from loading that URL itself, while
        // false lets it load as usual.
        webView.webViewClient = object : WebViewClient() {
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = viewModel.handleUrl(url)
        }
        webView.webChromeClient = object : WebChromeClient() {
            // The request is neither granted nor denied here; the view model decides.
            override fun onPermissionRequest(request: PermissionRequest) {
                viewModel.onPermissionRequest(request)
            }
        }

        // LiveData hands its latest value to a new observer, so a recreated activity loads the
        // current login URL again.
        viewModel.getLoginUrlLiveData().observe(this) { url -> webView.loadUrl(url) }
        // Any value closes the screen: true finishes with RESULT_OK and false with
        // RESULT_CANCELED.
        viewModel.getLoggedInLiveData().observe(this) { loggedIn ->
            setResult(if (loggedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
        viewModel.getAuthorizedLiveData().observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.getPermissionLiveData().observe(this) { event ->
            if (event.getContentIfNotHandled() != null) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
            }
        }

        // Skipped when restoring state, so a recreated activity does not call startLogin again on
        // the retained view model.
        if (savedInstanceState == null) {
            // A missing extra, a null passed to createIntent or a value of another type all fall
            // back to ClientType.DEFAULT.
            val clientType = intent.getSerializableExtra(EXTRA_CLIENT_TYPE) as? ClientType ?: ClientType.DEFAULT
            viewModel.startLogin(clientType)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this activity's own camera request reach the view model. grantResults
        // can be empty when the request was interrupted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            viewModel.onPermissionResult(grantResults)
        }
    }

    companion object {
        private const val EXTRA_CLIENT_TYPE = "identity_client_type"
        private const val PERMISSION_REQUEST_CODE = 7001

        /**
         * Stores the client type as a Serializable extra, which onCreate reads back under the same
         * key.
         */
        fun createIntent(context: Context, clientType: ClientType?): Intent =
            Intent(context, LoginActivity::class.java).putExtra(EXTRA_CLIENT_TYPE, clientType)
    }
}
