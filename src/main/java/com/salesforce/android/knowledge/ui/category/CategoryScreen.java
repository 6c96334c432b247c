/*
 * Shows one knowledge category as a collapsing header with an image and title above a list of
 * articles and subcategories, plus progress, empty and error views. create builds the screen with
 * an adapter tied to the same presenter and a scroll tracker. onCreateView inflates the layout,
 * binds the views and only then attaches the presenter, which pushes content back through
 * setState, setData, setTitle and setHeaderImage. Saved state holds the list's layout manager
 * state and the tracker's scroll offset; restoring reads both back, collapsing the app bar when
 * the list had been scrolled.
 */
package com.salesforce.android.knowledge.ui.category;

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
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.base.ToolbarController;
import com.salesforce.android.knowledge.ui.internal.views.TintedCollapsingToolbarLayout;
import com.salesforce.android.knowledge.ui.model.DividerDecoration;
import com.salesforce.android.knowledge.ui.model.ScrollPositionTracker;

import java.util.List;

public class CategoryScreen extends ToolbarController implements CategoryView {

    protected TintedCollapsingToolbarLayout collapsingToolbar;
    private final CategoryPresenter presenter;
    private final ScrollPositionTracker scrollTracker;
    private final CategoryAdapter adapter;
    private ImageView headerImage;
    private RecyclerView recyclerView;
    private AppBarLayout appBar;
    private View rootView;
    private View progressView;
    private View emptyView;
    private View errorView;

    /**
     * Private so callers go through create, which supplies the adapter and tracker.
     */
    private CategoryScreen(CategoryPresenter presenter, CategoryAdapter adapter, ScrollPositionTracker tracker) {
        super(presenter);
        this.presenter = presenter;
        this.adapter = adapter;
        this.scrollTracker = tracker;
    }

    /**
     * The adapter gets the same presenter, so list clicks reach the presenter this screen attaches
     * to.
     */
    public static CategoryScreen create(CategoryPresenter presenter) {
        return new CategoryScreen(presenter, CategoryAdapter.create(presenter), new ScrollPositionTracker());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // This needs bindViews to have run, because recyclerView is null before that. The key must
        // match the one read in onRestoreInstanceState.
        outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        // The tracker writes its scroll offset into the same bundle, and onRestoreInstanceState
        // reads it back from there.
        scrollTracker.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // An empty bundle means nothing was saved, so the list and app bar keep their defaults.
        if (!savedInstanceState.isEmpty()) {
            final Parcelable layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");

            scrollTracker.restoreState(savedInstanceState);
            // Any saved offset above zero collapses the header without animation, so a scrolled
            // list does not come back under a fully expanded app bar.
            if (scrollTracker.getScrollY() > 0) {
                appBar.setExpanded(false, false);
            }

            // The layout manager state is applied in a posted task on the list's queue rather than
            // straight away.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
                }
            });
        }
    }

    /**
     * Must run before setState, setData, the instance state methods or onDestroyView, since they
     * all use the fields set here.
     */
    void bindViews(View root) {
        appBar = (AppBarLayout) root.findViewById(R.id.knowledge_category_detail_app_bar_layout);
        collapsingToolbar = (TintedCollapsingToolbarLayout) root.findViewById(R.id.knowledge_category_detail_collapse_toolbar);
        headerImage = (ImageView) root.findViewById(R.id.knowledge_category_detail_header_image);

        recyclerView = (RecyclerView) root.findViewById(R.id.knowledge_category_detail_body);
        progressView = root.findViewById(R.id.knowledge_indeterminate_progress);
        emptyView = root.findViewById(R.id.knowledge_empty_category);
        errorView = root.findViewById(R.id.knowledge_error);

        final Drawable drawable = ContextCompat.getDrawable(root.getContext(), R.drawable.knowledge_background_border);
        final DividerDecoration divider = new DividerDecoration(drawable);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setAdapter(adapter.getAdapter());
        // The tracker receives every scroll event of the list, which is where the offset saved
        // into the bundle comes from.
        recyclerView.addOnScrollListener(scrollTracker);

        // The toolbar layout is requested again in a posted task, after the current pass has
        // finished.
        collapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                collapsingToolbar.requestLayout();
            }
        });
    }

    @Override
    public void setState(int state) {
        // 0: loading, 1: content, 2: empty, 3: error
        progressView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        // The list becomes INVISIBLE rather than GONE, so it keeps its place in the layout. An
        // unknown state such as 4 hides all four views.
        recyclerView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        emptyView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);

        // The header collapses whenever the list is hidden: for example state 3 shows only the
        // error view, the list is INVISIBLE, and the app bar collapses with animation.
        if (recyclerView.getVisibility() != View.VISIBLE) {
            appBar.setExpanded(false);
        }
    }

    @Override
    public void setHeaderImage(Drawable drawable) {
        headerImage.setImageDrawable(drawable);
    }

    @Override
    public void setTitle(String title) {
        collapsingToolbar.setTitle(title);
    }

    @Override
    public Context getContext() {
        // rootView is set in onCreateView, so calling this earlier throws NullPointerException.
        return rootView.getContext();
    }

    @Override
    public void setData(List<Article> articles, List<Category> categories, boolean showMore) {
        // All three values go to the adapter, which decides how articles, subcategories and the
        // show-more row are laid out.
        adapter.setArticles(articles);
        adapter.setCategories(categories);
        adapter.setShowMore(showMore);
    }

    @Override
    public Toolbar getToolbar() {
        // The toolbar is looked up on each call, so it needs onCreateView to have set rootView
        // first.
        return (Toolbar) rootView.findViewById(R.id.knowledge_category_detail_toolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.knowledge_fragment_category_detail, container, false);
        bindViews(rootView);

        // Views are bound first so the presenter can call setState and setData as soon as it
        // attaches.
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scrolling stops before the presenter is detached, so no scroll events arrive once the
        // view is going away.
        recyclerView.stopScroll();
        presenter.detachView(this);
    }
}
