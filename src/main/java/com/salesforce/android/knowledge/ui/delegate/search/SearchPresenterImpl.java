/*
 * Runs article searches for the attached SearchView and keeps the results, query, page number and
 * has-more flag while views detach and reattach. search cancels the current request, clears
 * results and loads page 1, and loadMore loads the next page. Each response is merged into the
 * shared results list. updateView then maps request status, query length and result count to a
 * state code. SearchRequest reads the outer view, component and results at callback time, so its
 * callbacks act on whichever view is attached then. A load-more asked while a request is pending
 * is deferred through loadingFailed.
 */
package com.salesforce.android.knowledge.ui.delegate.search;

import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.salesforce.android.knowledge.core.api.response.error.ApiError;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.delegate.LoaderHolder;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.service.common.http.ResponseException;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl implements SearchPresenter {
    static final Logger LOG = LoggerFactory.getLogger(SearchPresenter.class);
    /*default*/ final KnowledgeContext component;
    protected SearchView view;
    /**
     * Used only to parse error response bodies in SearchRequest.failed.
     */
    final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create();
    /*default*/ List<Article> results = new ArrayList<>();

    // current search result page being viewed
    private int pageNumber = 1;
    protected boolean hasMoreResults;
    protected boolean firstLoad = true;
    /*default*/ CharSequence query = "";

    /**
     * A starting request, so currentRequest is never null. It is not loaded here.
     */
    private SearchRequest currentRequest = new SearchRequest("", pageNumber);
    protected boolean loadingFailed;

    SearchPresenterImpl(KnowledgeContext component) {
        this.component = component;
    }

    public static SearchPresenter create2(KnowledgeContext component) {
        return new SearchPresenterImpl(component);
    }

    @Override
    public void onResultSelected(Article article) {
        // Navigation happens only while a view is attached.
        if (view != null) {
            component.getNavigator().openArticle(article);
        }
    }

    @Override
    public void loadMore() {
        if (!currentRequest.isPending()) {
            // Pre-increment: after page 1 has loaded, this requests page 2.
            currentRequest = new SearchRequest(query, ++pageNumber);
            currentRequest.load();
        } else {
            // Despite the name, this marks a load-more that was deferred because a request was
            // still pending. SearchRequest.succeeded consumes the flag and retries.
            loadingFailed = true;
        }
    }

    @Override
    public Drawable getResultIcon(Article article) {
        if (view != null) {
            return component.getIconProvider().getArticleIcon(view.getContext(), article);
        }

        return null;
    }

    @Override
    public void onCreate() {
        Analytics.onSearchCreated();
    }

    @Override
    public void onDestroy() {
        currentRequest.cancel();
        results.clear();
        if (view != null) {
            view.clearResults();
        }
    }

    @Override
    public void search(CharSequence text) {
        // Text equal to the current query is ignored, which stops a re-search when the view writes
        // the same query back.
        if (view != null && !text.toString().equals(query)) {
            currentRequest.cancel();
            query = text.toString();
            // An empty query clears results and shows help without sending any request.
            if (query.length() == 0) {
                Analytics.onSearchCleared();
                clearResults();

            }
            else if (query.length() >= 1) {
                Analytics.onSearchQuery(text);
                clearResults();

                // A new query always restarts paging from page 1.
                pageNumber = 1;
                currentRequest = new SearchRequest(query, pageNumber);
                currentRequest.load();

                // For a one-character query with nothing loaded yet, updateView falls through to
                // help (0). For "ab" it shows loading (4).
                updateView();
            }
        }
    }

    /**
     * Articles already in the list (by equals) are replaced in place, and new ones are appended.
     * For example, [A, B] merged with [B', C] gives [A, B', C].
     */
    void mergeResults(List<Article> incomingResults) {
        for (Article article : incomingResults) {
            if (results.contains(article)) {
                int lastPosition = results.indexOf(article);
                results.remove(lastPosition);
                results.add(lastPosition, article);
            } else {
                results.add(article);
            }
        }
    }

    /**
     * Also puts the view into the help state (0). Callers that want another state must call
     * updateView afterwards.
     */
    void clearResults() {
        results.clear();
        if (view != null) {
            view.clearResults();
            view.showState(0);
        }
    }

    /**
     * Used to associate the presenter to a view, this will be called every time the view state is
     * restored.
     *
     * @param view to attach to the Presenter
     */
    @Override
    public void attachView(SearchView view) {
        this.view = view;
        this.view.showResults(results);
        this.view.setHasMore(hasMoreResults);
        this.view.setQueryText(query);
        // firstLoad makes Analytics.onSearchShown fire only on the first attach, not on later
        // reattachments.
        if (firstLoad) {
            Analytics.onSearchShown();
            firstLoad = false;
        }

        updateView();
    }

    /**
     * Used to indicate that the view is no longer in use. Typically by being removed from the view
     * heirarchy.
     *
     * @param view to detach from the presenter
     */
    @Override
    public void detachView(SearchView view) {
        // Only the currently attached view is cleared, so a late detach from an older view cannot
        // drop a newer one.
        if (this.view == view) {
            this.view = null;
        }
    }

    void updateView() {
        if (view == null) {
            return;
        }

        final boolean noResults = results.isEmpty();
        final boolean done = currentRequest.isDone();
        // Despite its name, this selects the loading state: the query is longer than one
        // character, the request is not done, and there are no results yet.
        final boolean showEmpty = query.length() > 1 && !done && noResults;
        // Order of checks: failure gives 3, then loading gives 4, then done with no results gives
        // 1, then any results gives 2, otherwise help 0.
        if (currentRequest.hasFailed()) {
            view.showState(3);
        } else if (showEmpty) {
            view.showState(4);
        } else if (noResults && done) {
            view.showState(1);
        } else if (!noResults) {
            view.showState(2);
        } else {
            view.showState(0);
        }
    }

    /**
     * Query and page are fixed at creation, so later changes to the outer query or pageNumber do
     * not affect a request already made.
     */
    private class SearchRequest extends LoaderHolder<ArticleList> {
        private final int page;
        private final CharSequence query;
        private final String errorCode = "INVALID_SEARCH";

        SearchRequest(CharSequence query, int pageNum) {
            this.query = query;
            page = pageNum;
        }

        @Override
        protected Promise<ArticleList> createRequest() {
            // The request is marked offline only when a view is attached and the component reports
            // no connection. With no view, it is sent as online.
            ArticleSearchRequest.Builder searchRequest = (ArticleSearchRequest.Builder) ArticleSearchRequest.builder()
                    .setOffline(view != null && !component.isConnected(view.getContext()));
            searchRequest.setPageSize(20);
            searchRequest.setSearchMode(2);
            searchRequest.setQuery(query);
            searchRequest.setPage(page);

            return searchRequest.execute(component.getApi());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            // A load-more deferred while this request was pending is started now that it has
            // succeeded.
            if (loadingFailed) {
                loadingFailed = false;
                loadMore();
            }
            updateView();
        }

        @Override
        public void accept(Promise<?> promise, ArticleList articleList) {
            mergeResults(articleList.getArticles());
            // This is true only when the page is non-empty and either the API reports more or the
            // device is connected. An empty page always gives false.
            hasMoreResults = ((articleList.isMore()
                    || (view != null && component.isConnected(view.getContext())))
                    && !articleList.getArticles().isEmpty());
            if (view != null) {
                view.setHasMore(hasMoreResults);
                // In SearchFragment, clearResults only calls adapter.refresh, so this redraws the
                // list after the merge; the presenter's results are not emptied.
                view.clearResults();
            }

            Analytics.onSearchResults();
            updateView();
        }

        @Override
        public void failed(Promise<?> promise, Throwable failure) {
            // An invalid-search error clears results and leaves the help state. A body that is not
            // valid JSON is logged, then falls through to updateView like any other failure.
            if (failure instanceof ResponseException) {
                String json = ((ResponseException) failure).getResponseBody();
                try {
                    ApiError[] errors = gson.fromJson(json, ApiError[].class);
                    if (errors != null && errors.length >= 1 && errors[0].isInvalidSearch()) {
                        clearResults();
                        return;
                    }
                } catch (JsonSyntaxException ex) {
                    LOG.warn("Unexpected invalid search result returned", ex);
                }
            }
            updateView();
        }
    }
}
