/*
 * Activity that hosts a single web view for a URL passed in its launching intent and can end
 * itself when navigation reaches a chosen URL. Static builders pack the title, URL, script switch
 * and flags into extras. When built from a web-view state config, they also pack headers, a user
 * agent, and exit and logout URL lists. onCreate reads the extras back, configures the view and
 * attaches a navigation client before loading. Every later navigation therefore passes through
 * handleExitUrl, while page start and finish toggle the progress and content display.
 */
package com.brarilio.driverapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.onboarding.webview.DoorDashWebViewState;

import java.util.HashMap;
import java.util.List;

public class WebViewActivity extends AbstractToolbarActivity {

    private WebView webView;

    /**
     * Every builder goes through here, so these extra keys must match the ones read back in
     * configureSettings, handleExitUrl and onCreate.
     */
    public static Intent buildIntent(
            Context context,
            String title,
            String url,
            boolean allowJavascript,
            boolean isSignInFlow,
            boolean isOwnDomainUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);

        intent.putExtra("EXTRA_TITLE_STRING", title);
        intent.putExtra("EXTRA_URL_STRING", url);
        intent.putExtra("EXTRA_ALLOW_JAVASCRIPT_BOOLEAN", allowJavascript);
        intent.putExtra("EXTRA_IS_SIGN_IN_FLOW_BOOLEAN", isSignInFlow);
        intent.putExtra("EXTRA_IS_DD_DOMAIN_URL", isOwnDomainUrl);

        return intent;
    }

    public static Intent createIntent(Context context, String title, String url, boolean allowJavascript, boolean isOwnDomainUrl) {
        return buildIntent(context, title, url, allowJavascript, false, isOwnDomainUrl);
    }

    public static Intent createIntentFromConfig(
            Context context,
            String title,
            DoorDashWebViewState config,
            boolean allowJavascript,
            boolean isOwnDomainUrl) {
        Intent intent = buildIntent(context, title, config.getUrl(), allowJavascript, false, isOwnDomainUrl);

        // The headers are copied into a HashMap because onCreate reads them back with a HashMap
        // cast; any other map type would fall back to loading without headers.
        intent.putExtra("EXTRA_HEADERS_MAP", new HashMap<>(config.getRequestHeaders()));
        intent.putExtra("EXTRA_USER_AGENT", config.getUserAgent());
        intent.putStringArrayListExtra("EXTRA_EXIT_URLS", config.getExitUrls());
        intent.putStringArrayListExtra("EXTRA_LOGOUT_URLS", config.getLogoutUrls());

        return intent;
    }

    /**
     * Set in onCreate from the intent; it stays false until then.
     */
    private boolean signInFlow = false;

    protected boolean isSignInFlow() {
        return signInFlow;
    }

    /**
     * Runs for every navigation. A URL in the exit list finishes the activity with RESULT_OK. If
     * that URL is also a logout URL, the result intent carries RESULT_CODE 99. Returning true
     * cancels the load, which happens for exit URLs and for URLs UrlUtils.isAllowedUrl rejects.
     * With no exit-URL extra only the allowed-URL check applies.
     */
    private boolean handleExitUrl(String url) {
        List<String> exitUrls = getIntent().getStringArrayListExtra("EXTRA_EXIT_URLS");

        if (exitUrls == null) {
            return ! UrlUtils.isAllowedUrl(url);
        }

        // Matching uses exact string equality, so a URL that differs only by a query or a trailing
        // slash does not count as an exit.
        if (exitUrls.contains(url)) {
            Intent intent = new Intent();
            List<String> failureURLs = getIntent().getStringArrayListExtra("EXTRA_LOGOUT_URLS");
            if (failureURLs != null && failureURLs.contains(url)) {
                intent.putExtra("RESULT_CODE", 99);
            }

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // Returning true stops the web view from loading the URL
        return exitUrls.contains(url) || ! UrlUtils.isAllowedUrl(url);
    }

    protected void attachWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewNavigationClient(this));
    }

    protected void configureSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        boolean allowJavascript = getIntent().getBooleanExtra("EXTRA_ALLOW_JAVASCRIPT_BOOLEAN", false);
        // When these extras are missing, scripts are off and DOM storage is on.
        boolean isOwnDomainUrl = getIntent().getBooleanExtra("EXTRA_IS_DD_DOMAIN_URL", true);

        webSettings.setJavaScriptEnabled(allowJavascript);
        webSettings.setDomStorageEnabled(isOwnDomainUrl);

        String userAgentString = getIntent().getStringExtra("EXTRA_USER_AGENT");

        if (userAgentString != null) {
            webSettings.setUserAgentString(userAgentString);
        }
    }

    protected void makeClickable(WebView webView) {
        webView.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and leaves the activity only when no history
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Shows a close word instead of the usual up arrow as the home indicator.
        actionBar.setHomeAsUpIndicator(new WordDrawable(actionBar.getThemedContext(), R.string.close));

        // Settings and the client are applied before any load, so the first page already uses
        // them.
        webView = new WebView(this);

        makeClickable(webView);
        configureSettings(webView);
        attachWebViewClient(webView);

        signInFlow = getIntent().getBooleanExtra("EXTRA_IS_SIGN_IN_FLOW_BOOLEAN", false);
        String title = getIntent().getStringExtra("EXTRA_TITLE_STRING");

        if (title != null) {
            setTitle(title);
        }

        String url = getIntent().getStringExtra("EXTRA_URL_STRING");

        if (url != null) {
            url = UrlUtils.prepareUrl(url);
            HashMap<String, String> headersMap;
            try {
                 headersMap = (HashMap<String, String>) getIntent().getSerializableExtra("EXTRA_HEADERS_MAP");
            } catch (ClassCastException ex) {
                headersMap = null;
            }

            if (headersMap != null) {
                webView.loadUrl(url, headersMap);
            } else {
                webView.loadUrl(url);
            }
        }

        // The web view is added to the container inherited from the toolbar base activity.
        fragmentContainer.addView(webView);
    }

    /**
     * Static nested class that holds the activity explicitly. It turns page events into progress
     * and content display and routes navigations to the exit check.
     */
    static class WebViewNavigationClient extends WebViewClient {

        private WebViewActivity activity;

        WebViewNavigationClient(WebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            activity.showContent();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

            activity.showProgress(activity.getString(R.string.progress_loading));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return activity.handleExitUrl(request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return activity.handleExitUrl(url);
        }
    }
}
