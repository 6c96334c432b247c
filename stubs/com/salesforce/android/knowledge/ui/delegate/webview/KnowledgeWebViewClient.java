// Stand-in for the customer-service SDK's knowledge UI (not served): shows an article page: images come from the offline cache
// when it has them, and the page's end, failed resources and tapped links go to the listener.
package com.salesforce.android.knowledge.ui.delegate.webview;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.salesforce.android.knowledge.core.richtext.OfflineResourceCache;
import java.io.InputStream;

public class KnowledgeWebViewClient extends WebViewClient {
    public interface Listener {
        void onPageLoaded();

        void onResourceError(Uri request, int errorCode, String description);

        void onUrlClicked(Uri uri);
    }

    private final OfflineResourceCache cache;
    private Listener listener;

    KnowledgeWebViewClient(OfflineResourceCache cache) {
        this.cache = cache;
    }

    public static KnowledgeWebViewClient create(OfflineResourceCache cache) {
        return new KnowledgeWebViewClient(cache);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        InputStream cached = cache.readDecryptedResource(request.getUrl().toString());
        return cached == null ? null : new WebResourceResponse(null, null, cached);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (listener != null) {
            listener.onUrlClicked(request.getUrl());
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null) {
            listener.onPageLoaded();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (listener != null) {
            listener.onResourceError(request.getUrl(), error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }
}
