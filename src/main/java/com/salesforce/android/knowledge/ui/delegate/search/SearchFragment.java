/*
 * Drives the search screen: it inflates the input, results list and help, empty, error and
 * progress views, and passes user events to a SearchPresenter. Typed text goes through
 * TextChangeWatcher to presenter.search. Scrolling near the end of the list triggers
 * presenter.loadMore through InfiniteScrollListener. The presenter sends back results, state
 * codes, the query text and has-more flags through the SearchView methods. Views must be bound
 * before the presenter is attached, because it may call back into the view at once. Scroll
 * position and infinite-scroll state are saved to and restored from the instance Bundle.
 */
package com.salesforce.android.knowledge.ui.delegate.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;
import com.salesforce.android.knowledge.ui.delegate.articlelist.ArticleListAdapter;
import com.salesforce.android.knowledge.ui.model.DividerDecoration;
import com.salesforce.android.knowledge.ui.model.InfiniteScrollListener;
import com.salesforce.android.service.common.ui.widget.text.TextChangeWatcher;

import java.util.List;

public class SearchFragment extends BaseKnowledgeFragment implements SearchView,
        TextChangeWatcher.Listener {

    protected RecyclerView resultsList;
    private View emptyView;
    private View errorView;
    private View progressView;

    private EditText searchInput;
    private View helpView;
    private View rootView;
    /**
     * Created with the fragment, and it gets this fragment as its listener in the constructor. It
     * is hooked to searchInput only in bindViews.
     */
    private final TextChangeWatcher textWatcher = new TextChangeWatcher();
    final SearchPresenter presenter;
    private final ArticleListAdapter adapter;
    private final InputMethodManager inputMethodManager;
    private InfiniteScrollListener resultsHelper;

    /**
     * Private, so instances come only from newInstance, which builds the adapter and scroll
     * helper.
     */
    private SearchFragment(SearchPresenter presenter, ArticleListAdapter adapter,
            final InputMethodManager inputMethodManager, InfiniteScrollListener helper) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.inputMethodManager = inputMethodManager;
        this.resultsHelper = helper;

        textWatcher.setListener(this);
    }

    /**
     * The adapter gets the presenter as its listener. The scroll helper wraps a new
     * LinearLayoutManager, and bindViews later installs that same manager on the RecyclerView.
     */
    public static SearchFragment newInstance(Context context,
            SearchPresenter presenter, InputMethodManager inputMethodManager) {

        return new SearchFragment(presenter,
                new ArticleListAdapter(presenter),
                inputMethodManager,
                InfiniteScrollListener.create(new LinearLayoutManager(context)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // resultsList must already be bound by onCreateView. The key must match the one read in
        // onRestoreInstanceState.
        outState.putParcelable("layout_manager_state", resultsList.getLayoutManager().onSaveInstanceState());
        resultsHelper.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // An empty bundle holds nothing saved here, so it returns before reading keys or touching
        // the scroll helper.
        if (savedInstanceState.isEmpty()) {
            return;
        }

        final Parcelable layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        resultsHelper.restoreState(savedInstanceState);
        // The layout manager state is restored through post, so it runs later on the view's
        // message queue rather than during the restore call.
        resultsList.post(new Runnable() {
            @Override
            public void run() {
                resultsList.getLayoutManager().onRestoreInstanceState(layoutManagerState);
            }
        });
    }

    void bindViews(View view) {
            searchInput = view.findViewById(R.id.knowledge_search_input);
            helpView = view.findViewById(R.id.knowledge_search_help);
            emptyView = view.findViewById(R.id.knowledge_search_empty);
            errorView = view.findViewById(R.id.knowledge_error);
            progressView = view.findViewById(R.id.knowledge_indeterminate_progress);
            resultsList = view.findViewById(R.id.knowledge_search_list);

            // Set up the Scroll Helper
            resultsHelper.setThreshold(2);
            // Each request from the scroll helper asks the presenter for the next page; the
            // presenter decides whether a request can start now.
            resultsHelper.setOnLoadMoreListener(new InfiniteScrollListener.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadMore();
                }
            });

            Drawable border = ContextCompat.getDrawable(view.getContext(), R.drawable.knowledge_background_border);
            DividerDecoration decoration = new DividerDecoration(border);
            resultsList.addItemDecoration(decoration);

            // Set the Layout Manager
            resultsList.setLayoutManager(resultsHelper.getLayoutManager());
            resultsList.setAdapter(adapter.getAdapter());
            resultsList.addOnScrollListener(resultsHelper);

            searchInput.addTextChangedListener(textWatcher);
        }

    @Override
    public void showState(int state) {
        // The codes follow SearchView: 0 help, 1 empty, 2 results, 3 error, 4 progress. The list
        // becomes INVISIBLE rather than GONE, so it keeps its layout. The other views become GONE.
        // Any other code hides every panel.
        resultsList.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        helpView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        progressView.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHasMore(boolean hasMorePages) {
        // Disabling the scroll helper when there are no more pages stops further load-more
        // requests from scrolling.
        adapter.setHasMore(hasMorePages);
        resultsHelper.setEnabled(hasMorePages);
    }

    @Override
    public void clearResults() {
        adapter.refresh();
    }

    @Override
    public Context getContext() {
        // This depends on rootView, so it only works after onCreateView has inflated the layout.
        return rootView.getContext();
    }

    @Override
    public void showResults(List<Article> results) {
        adapter.setArticles(results);
    }

    @Override
    public void setQueryText(CharSequence query) {
        searchInput.setText(query);
    }

    @Override
    public void onTextChanged(Editable text) {
        // Every edit is forwarded. SearchPresenterImpl ignores text equal to its current query, so
        // writing the query back through setQueryText starts no new search.
        presenter.search(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.knowledge_fragment_search, container, false); // Not attached
        bindViews(rootView);
        // The presenter is attached only after bindViews, because attaching may at once call
        // showResults, setHasMore, setQueryText and showState on these views.
        presenter.attachView(this);
        // The input gets focus and the keyboard is shown only on first creation, not when the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            searchInput.requestFocus();
            inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any ongoing scroll is stopped before the presenter is detached.
        resultsList.stopScroll();
        presenter.detachView(this);
    }
}
