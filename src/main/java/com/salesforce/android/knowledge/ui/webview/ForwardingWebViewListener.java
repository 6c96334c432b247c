package com.salesforce.android.knowledge.ui.webview;

import android.net.Uri;

import com.salesforce.android.knowledge.ui.ArticleWebView;

/**
 * Simple forwarding class.
 * <p>
 * Forwards resource errors to a listener that may be null.
 */
public class ForwardingWebViewListener implements ArticleWebView.ResourceErrorListener {

    private final ArticleWebView.ResourceErrorListener delegate;

    public ForwardingWebViewListener(ArticleWebView.ResourceErrorListener resourceErrorListener) {
        delegate = resourceErrorListener;
    }

    @Override
    public void onResourceError(Uri resourceUri, int resourceCode, String description) {
        // A null delegate makes resource errors be dropped, so the listener passed in is optional.
        if (delegate != null) {
            delegate.onResourceError(resourceUri, resourceCode, description);
        }
    }
}
