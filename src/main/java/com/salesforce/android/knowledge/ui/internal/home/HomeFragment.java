/*
 * Hosts the Knowledge home screen: it inflates a layout holding a progress indicator, a category
 * list and two error views, and lets the presenter drive which one is visible. `onCreateView`
 * binds the views and then attaches the presenter, which starts loading; `onDestroyView` stops
 * scrolling and detaches it. Category selection calls arrive from the presenter, are mapped to
 * adapter positions, and update both the row's selected look and the adapter's expanded content.
 * The list's scroll position survives recreation through the saved-state bundle.
 */
package com.salesforce.android.knowledge.ui.internal.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.service.common.utilities.functional.Consumer;

import java.util.List;

/**
 * Fragment to show the Knowledge Home screen.
 */
public class HomeFragment extends BaseKnowledgeFragment implements HomeView {
    /**
     * Receives button clicks and view lifecycle calls, and calls back into this fragment through
     * the `HomeView` methods.
     */
    final HomeListener presenter;
    /**
     * Owns the category rows; the `RecyclerView` gets its inner adapter from `getAdapter()`.
     */
    final HomeAdapter adapter;

    /**
     * Set in `onCreateView`; `getContext` reads it, so that method only works once the view
     * exists.
     */
    View rootView;
    View loadingView;
    View errorView;
    View networkErrorView;
    RecyclerView recyclerView;

    private HomeFragment(HomeListener presenter, HomeAdapter adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    public static HomeFragment create(Context context, HomeListener presenter) {
        HomeAdapter presentationAdapter = HomeAdapter.create(LayoutInflater.from(context), presenter);
        return createFragment(presenter, presentationAdapter);
    }

    static HomeFragment createFragment(HomeListener presenter, HomeAdapter adapter) {
        return new HomeFragment(presenter, adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dereferences `recyclerView`, so this relies on `bindViews` having run.
        outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bundle is dereferenced without a null check, so a saved state must be passed. An
        // empty bundle skips restoring the layout manager.
        if (!savedInstanceState.isEmpty()) {
            Parcelable parcelable = savedInstanceState.getParcelable("layout_manager_state");
            recyclerView.getLayoutManager().onRestoreInstanceState(parcelable);
        }
    }

    void bindViews(View rootView) {
        loadingView = rootView.findViewById(R.id.knowledge_indeterminate_progress);
        recyclerView = rootView.findViewById(R.id.knowledge_category_list);
        errorView = rootView.findViewById(R.id.knowledge_error);
        networkErrorView = rootView.findViewById(R.id.knowledge_network_error);

        View homeButton = rootView.findViewById(R.id.knowledge_home_close);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the button id, a tap calls `refresh`, which in the presenter closes the
                // Knowledge context.
                presenter.refresh();
            }
        });
        View searchButton = rootView.findViewById(R.id.knowledge_home_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSearchClick();
            }
        });

        // `recyclerView` needs its layout manager before the adapter is set here and before
        // `onSaveInstanceState` reads it.
        recyclerView.setLayoutManager(new ScrollToTopLayoutManager(rootView.getContext()));
        recyclerView.setAdapter(adapter.getAdapter());
    }

    void setItemSelected(int position, boolean selected) {
        // Returns null when the row at that position is not laid out, such as when it is scrolled
        // off screen, so the selected look is only updated on a visible holder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.setSelected(selected);
        }
    }

    @Override
    public void showState(int state) {
        // 0 = progress, 1 = category list, 3 = error, 4 = network error
        loadingView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        // The list becomes `INVISIBLE` rather than `GONE`, so it keeps its place in the layout
        // while the other views are `GONE`.
        recyclerView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        networkErrorView.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deselectCategory(final Category category) {
        // If the adapter cannot find the category, nothing happens; otherwise the row is unmarked
        // and its article content collapsed.
        adapter.positionOf(category).ifPresent(new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                setItemSelected(position, false);
                adapter.collapseCategory(category);
            }
        });
    }

    @Override
    public Context getContext() {
        return rootView.getContext();
    }

    @Override
    public void setCategories(List<Category> categories) {
        adapter.setCategories(categories);
    }

    @Override
    public void selectCategory(final Category category, final ArticleList articleList) {
        adapter.positionOf(category).ifPresent(new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                setItemSelected(position, true);
                // The article list may be null when that category's content request has not
                // finished; it is passed on unchanged.
                adapter.expandCategory(category, articleList);
                // Scrolls after expanding, so the scroll targets the row's position once its
                // content has been added.
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing `false` leaves attaching the view to the fragment framework, which places the
        // returned view in `container` itself.
        rootView = inflater.inflate(R.layout.knowledge_fragment_home, container, false);
        bindViews(rootView);
        // Attaching triggers the presenter's load chain, so the views must already be bound at
        // this point.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any pending `smoothScrollToPosition` before the presenter lets go of this view.
        recyclerView.stopScroll();
        presenter.detachView(this);
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }
}
