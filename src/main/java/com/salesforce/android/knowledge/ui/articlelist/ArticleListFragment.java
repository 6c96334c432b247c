/*
 * Shows a category's article list in a RecyclerView under a collapsing toolbar, acting on commands
 * from an ArticleListPresenter. onCreateView inflates the layout, bindViews wires the views,
 * scroll listener and adapter, and only then is the presenter attached. From then on the presenter
 * pushes titles, articles, paging and state codes through the ArticleListView methods. Scrolling
 * makes the InfiniteScrollListener call presenter.loadMore, and setShowMore sets the adapter's
 * has-more flag and that listener's enabled flag together. Scroll position and listener state go
 * into the instance-state Bundle and are read back from it.
 */
package com.salesforce.android.knowledge.ui.articlelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.base.ToolbarController;
import com.salesforce.android.knowledge.ui.delegate.articlelist.ArticleListAdapter;
import com.salesforce.android.knowledge.ui.internal.views.TintedCollapsingToolbarLayout;
import com.salesforce.android.knowledge.ui.model.DividerDecoration;
import com.salesforce.android.knowledge.ui.model.InfiniteScrollListener;

import java.util.List;

public class ArticleListFragment extends ToolbarController implements ArticleListView {

    final ArticleListPresenter presenter;
    final ArticleListAdapter adapter;

    protected TintedCollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    protected RecyclerView recyclerView;
    private ImageView headerImage;
    private View emptyView;
    private View errorView;
    private View progressView;
    /**
     * Owns the LinearLayoutManager, which stays the same across view recreations while
     * recyclerView is replaced by each bindViews call.
     */
    private final InfiniteScrollListener listController;
    private View rootView;

    /**
     * Private, so instances come from create, which builds the adapter and scroll listener around
     * the same presenter.
     */
    private ArticleListFragment(ArticleListPresenter presenter, ArticleListAdapter adapter, InfiniteScrollListener controller) {
        super(presenter);
        this.presenter = presenter;
        this.adapter = adapter;
        this.listController = controller;
    }

    /**
     * Creates a new instance of this class
     *
     * @param context of the fragment, used to build views/adapters etc.
     * @param presenter resource used to drive this view
     */
    public static ArticleListFragment create(Context context, ArticleListPresenter presenter) {
        // The scroll listener wraps a new LinearLayoutManager built for the given Context, and the
        // adapter is built over the presenter.
        return new ArticleListFragment(presenter, new ArticleListAdapter(presenter),
                InfiniteScrollListener.create(new LinearLayoutManager(context)));
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        // Needs the view to exist: recyclerView and its layout manager are read with no null
        // check.
        savedState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        listController.saveState(savedState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // An empty Bundle restores nothing, so neither the listener nor the layout manager is
        // touched.
        if (!savedState.isEmpty()) {
            // Read into a final local so the posted runnable below can apply it later.
            final Parcelable layoutManagerState = savedState.getParcelable("layout_manager_state");

            listController.restoreState(savedState);

            //Reset scroll state.
            if (listController.getScrollY() > 0) {
                // Collapses the app bar at once, without animation, when the restored listener
                // reports a scroll offset above zero, so the header agrees with a list that is not
                // at the top.
                appBarLayout.setExpanded(false, false);
            }

            // The layout manager restore is queued on the RecyclerView instead of being run now,
            // so it happens on a later main-thread pass after this method returns.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
                }
            });
        }
    }

    void bindViews(View view) {
        // On a second bind the old RecyclerView still holds the shared layout manager; a
        // LayoutManager can be attached to only one RecyclerView, so it is detached here before
        // being set on the new one.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.knowledge_article_list_body);
        emptyView = view.findViewById(R.id.knowledge_empty_category);
        headerImage = (ImageView) view.findViewById(R.id.knowledge_article_list_header_image);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.knowledge_article_list_app_bar_layout);
        collapsingToolbar = (TintedCollapsingToolbarLayout) view.findViewById(R.id.knowledge_article_list_collapse_toolbar);
        errorView = view.findViewById(R.id.knowledge_error);
        progressView = view.findViewById(R.id.knowledge_indeterminate_progress);
        // Sets a threshold of 2 on the listener, and each load-more trigger it fires is forwarded
        // to presenter.loadMore.
        listController.setThreshold(2);
        listController.setOnLoadMoreListener(new InfiniteScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable
                .knowledge_background_border);
        DividerDecoration dividerDecoration = new DividerDecoration(divider);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(listController.getLayoutManager());
        recyclerView.setAdapter(adapter.getAdapter());
        recyclerView.addOnScrollListener(listController);
        // The list starts INVISIBLE and the empty and error views GONE until setState picks one of
        // them.
        recyclerView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // Layout is requested again from a queued runnable, so the collapsing toolbar is measured
        // again after the current layout work.
        collapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                collapsingToolbar.requestLayout();
            }
        });
    }

    // States: 1 = article list, 2 = empty list, 3 = error
    @Override
    public void setState(int state) {
        // States 1 to 3 each make exactly one of the three views visible, and any other value
        // hides all three. Example: setState(2) leaves the list INVISIBLE, the empty view VISIBLE
        // and the error view GONE, and collapses the app bar with animation.
        recyclerView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        emptyView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        // The progress indicator is hidden by the first setState call and nothing here shows it
        // again.
        if (progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
        if (state == 2 || state == 3) {
            appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void setHeaderImage(Drawable icon) {
        headerImage.setImageDrawable(icon);
    }

    @Override
    public void setShowMore(boolean showMore) {
        adapter.setHasMore(showMore);
        // Both flags take the same value, so the adapter and the scroll listener stay in step.
        listController.setEnabled(showMore);
    }

    @Override
    public void setTitle(String title) {
        collapsingToolbar.setTitle(title);
    }

    @Override
    public void clearList() {
        adapter.refresh();
    }

    @Override
    public Context getContext() {
        // Valid only after onCreateView has set rootView; called earlier, it throws
        // NullPointerException.
        return rootView.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.knowledge_fragment_article_list, container, false);
        // Views are bound before attachView, so every field the view methods use is set by the
        // time the presenter holds this fragment.
        bindViews(rootView);

        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Halts any scroll in progress on this RecyclerView before the presenter is detached.
        recyclerView.stopScroll();
        presenter.detachView(this);
    }

    @Override
    public Toolbar getToolbar() {
        // Looked up in rootView on every call, so it also depends on onCreateView having run.
        return (Toolbar) rootView.findViewById(R.id.knowledge_article_list_toolbar);
    }

    @Override
    public void setArticles(List<Article> articleList) {
        adapter.setArticles(articleList);
    }
}
