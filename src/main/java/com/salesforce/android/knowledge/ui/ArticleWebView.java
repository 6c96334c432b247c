package com.salesforce.android.knowledge.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.request.ArticleRequest;
import com.salesforce.android.knowledge.ui.delegate.model.NetworkState;
import com.salesforce.android.knowledge.ui.delegate.webview.ArticleHtmlRenderer;
import com.salesforce.android.knowledge.ui.delegate.webview.KnowledgeWebViewClient;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View used to show an Article detail
 */
public class ArticleWebView extends WebView {
    private int lastTouchY;
    /**
     * Both arrays are reused as out-parameters for the nested scroll dispatch calls; index 1 holds
     * the vertical value.
     */
    private final int[] consumedScroll = new int[2];
    private final int[] offsetInWindow = new int[2];
    /**
     * Total distance the nested-scroll parent has moved during the current gesture. It is added to
     * each event so the WebView sees coordinates that do not jump.
     */
    private int scrollOffsetY;

    private ArticleDetails articleDetails;
    protected ArticleConfiguration articleConfig;
    protected LinkListener linkListener;

    /**
     * Finished when the page reports loaded and canceled on detach; null when no load is pending.
     */
    Deferred<Void> pendingLoad;

    private boolean preScrollBy(final int dy) {
        return dispatchNestedPreScroll(0, dy, offsetInWindow, consumedScroll);
    }

    private boolean nestedScrollBy(final int dy) {
        // Reports consumedScroll[1] as consumed and dy as unconsumed. The window offset is written
        // into consumedScroll, which the caller reads afterwards.
        return dispatchNestedScroll(0, consumedScroll[1], 0, dy, consumedScroll);
    }

    /**
     * Delete this view, tearing down the WebView.
     */
    public void destroyView() {
        // Remove from parent
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }

        // Clear references
        articleDetails = null;
        articleConfig = null;

        // History and cache are cleared before destroy(), since the WebView must not be used after
        // it is destroyed.
        clearHistory();
        clearCache(true);

        // Finally destroy the web view
        destroy();
    }

    /**
     * Interface definition for a callback to be invoked when a link in an article view is clicked.
     */
    public interface LinkListener {
        /**
         * Called when a link that is not an article link is clicked in an Article.
         *
         * @param link that was clicked.
         */
        void onLinkClicked(@NonNull Uri link);

        /**
         * Called when an article link is clicked in an Article and the article was loaded.
         *
         * @param article article link that was clicked.
         */
        void onArticleSelected(@NonNull Article article);

        /**
         * Called when a linked article could not be loaded.
         *
         * @param throwable included for logging
         */
        void onLoadFailed(@NonNull Throwable throwable);
    }

    /**
     * Interface definition for a callback to be invoked when embedded resources fail to load in the web view.
     */
    public interface ResourceErrorListener {
        /**
         * Called when an embedded resource fails to load.
         *
         * @param request the original request which resulted in the error
         * @param errorCode the error code
         * @param description the String describing the error
         */
        void onResourceError(@NonNull Uri request, int errorCode, @NonNull String description);
    }

    public ArticleWebView(Context context) {
        this(context, null);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Required so that the dispatchNestedPreScroll and dispatchNestedScroll calls in
        // onTouchEvent reach a nested-scrolling parent.
        setNestedScrollingEnabled(true);
    }

    /**
     * The three notify methods do nothing when no LinkListener is set.
     */
    void notifyLinkSelected(@NonNull Uri link) {
        if (linkListener != null) {
            linkListener.onLinkClicked(link);
        }
    }

    void notifyArticleSelected(@NonNull Article article) {
        if (linkListener != null) {
            linkListener.onArticleSelected(article);
        }
    }

    void notifyLoadError(@NonNull Throwable throwable) {
        if (linkListener != null) {
            linkListener.onLoadFailed(throwable);
        }
    }

    /**
     * Render the provided article.
     *
     * @param details The article to be rendered
     * @param config The configuration used to render an article
     */
    @NonNull
    public Promise<Void> loadArticle(@NonNull ArticleDetails details, @NonNull ArticleConfiguration config) {
        // Store Data
        this.articleDetails = details;
        this.articleConfig = config;
        // Each call replaces the field with a new deferred. The returned promise finishes when the
        // client reports the page loaded, and is canceled if the view detaches first.
        if (pendingLoad != null && !pendingLoad.isDone()) {
            pendingLoad.cancel();
        }
        this.pendingLoad = Deferred.create();

        // Configure Interface
        this.errorListener = config.getErrorListener();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.salesforce_contrast_inverted));

        // Configure WebView
        WebSettings webSettings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);

        KnowledgeWebViewClient client =
                KnowledgeWebViewClient.create(config.getKnowledge().getStore().getCache());
        // The listener routes page-loaded, resource-error and URL-click callbacks back into this
        // view.
        client.setListener(new ArticleWebViewClient());

        setWebViewClient(client);

        ArticleHtmlRenderer renderer =
                ArticleHtmlRenderer.create(getContext(),
                        details,
                        config.getLabelProvider(),
                        config.getDescriptionProvider());
        // Using the server URL as base makes relative links resolve under it, and isArticleLink
        // matches on that prefix.
        loadDataWithBaseURL(
                config.getKnowledge().getServerUrl(), renderer.render(details), "text/html", Xml.Encoding.UTF_8.toString(), null);

        return pendingLoad;
    }

    /**
     * Get the configuration which was used to render this {@link ArticleWebView}
     * @return {@link ArticleConfiguration} object
     */
    @Nullable
    public ArticleConfiguration getArticleConfiguration() {
        return articleConfig;
    }

    /**
     * Get the description of the Article being rendered by this {@link ArticleWebView}.
     *
     * @return An {@link ArticleDetails}
     */
    public ArticleDetails getArticleDetails() {
        return articleDetails;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If we detach, ensure that any pending load is canceled
        if (pendingLoad != null && !pendingLoad.isDone()) {
            // Callers waiting on loadArticle are released when the view leaves the window. A later
            // onPageLoaded then finds null and does nothing.
            pendingLoad.cancel();
        }
        pendingLoad = null;
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent e) {
        // Works on a copy so that shifting locations leaves the caller's event untouched.
        final MotionEvent returnEvent = MotionEvent.obtain(e);
        boolean result;
        final int action = returnEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with no parent offset.
            scrollOffsetY = 0;
        }
        final int thisTouchY = (int) returnEvent.getY();
        // Shift the event by what the parent has scrolled during this gesture
        returnEvent.offsetLocation(0, scrollOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(returnEvent);
                lastTouchY = thisTouchY;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(returnEvent);
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up. Example: lastTouchY 500 and thisTouchY
                // 480 give dy 20.
                int dy = lastTouchY - thisTouchY;
                // Ask the parent if it wants to scroll
                if (preScrollBy(dy)) {
                    // The parent scrolled.  Adjust the vertical offset by whatever the parent scrolled.
                    dy -= offsetInWindow[1];
                    // Continuing the example: if the view shifted 12 in the window and the parent
                    // consumed 12, dy becomes 8 and lastTouchY becomes 468.
                    lastTouchY = thisTouchY - consumedScroll[1];
                    returnEvent.offsetLocation(0, -consumedScroll[1]);
                    scrollOffsetY += consumedScroll[1];
                }
                result = super.onTouchEvent(returnEvent);
                // If we scrolled locally, we're done handling this event for scrolling
                if (computeVerticalScrollOffset() != 0) {
                    // Once the content is away from its top, the WebView has already taken the
                    // event, and the parent gets no nested scroll for it.
                    return false;
                }
                // Otherwise, dispatch a nested scroll for unprocessed dy
                if (nestedScrollBy(dy)) {
                    // The parent scrolled.
                    returnEvent.offsetLocation(0, consumedScroll[1]);
                    scrollOffsetY += consumedScroll[1];
                    lastTouchY -= consumedScroll[1];
                }
                break;
            default:
                // Other actions, such as extra pointers going down or up, are not passed to the
                // WebView.
                result = false;
        }
        return result;
    }

    public void setOnLinkSelectedListener(LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    ResourceErrorListener errorListener;

    class ArticleWebViewClient implements KnowledgeWebViewClient.Listener {
        /**
         * The last path segment of a matching link is then used as the article ID.
         */
        private boolean isArticleLink(String serverUrl, Uri uri) {
            // Links on the server whose path starts with '/articles/' are article links
            return uri.toString().startsWith(serverUrl) && uri.getPath().startsWith("/articles/");
        }

        @Override
        public void onPageLoaded() {
            if (pendingLoad != null) {
                // Clearing the field makes any further page-loaded callback a no-op.
                pendingLoad.finish();
                pendingLoad = null;
            }
        }

        @Override
        public void onResourceError(@NonNull Uri request, int ec, String description) {
            errorListener.onResourceError(request, ec, description);
        }

        @Override
        public void onUrlClicked(@NonNull Uri uri) {
            // If there is no listener, we simply launch an intent.
            if (linkListener == null) {
                // Without a listener, every link, article links included, is opened by an
                // ACTION_VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
                return;
            }

            if (isArticleLink(articleConfig.getKnowledge().getServerUrl(), uri)) {
                // Lets the success handler tell whether a value arrived. A final holder is needed
                // because the anonymous listeners capture it.
                final AtomicBoolean loaded = new AtomicBoolean();
                String id = uri.getLastPathSegment();
                // The request is marked offline when there is no network. The cast restores
                // ArticleRequestBuilder so that execute is reachable after setOffline.
                KnowledgeApi knowledge = articleConfig.getKnowledge();
                ((ArticleRequest.ArticleRequestBuilder) ArticleRequest.fromId(id)
                        .setOffline(!NetworkState.isConnected(getContext()))).execute(knowledge)
                        .onValue(new Promise.ValueListener<ArticleDetails>() {
                    @Override
                    public void accept(Promise<?> origin,
                                       ArticleDetails article) {
                        loaded.set(true);
                        notifyArticleSelected(article);
                    }
                }).onSuccess(new Promise.SuccessListener() {
                    @Override
                    public void succeeded(Promise<?> origin) {
                        // Success without any value means nothing was delivered for this ID, so it
                        // is reported as a load error.
                        if (!loaded.get()) {
                            notifyLoadError(new Exception("Article is not cached."));
                        }
                    }
                }).onFailure(new Promise.FailureListener() {
                    @Override
                    public void failed(Promise<?> origin, Throwable failure) {
                        notifyLoadError(failure);
                    }
                });
            } else {
                notifyLinkSelected(uri);
            }
        }
    }
}
