/*
 * Loads and presents the home screen's category list and reacts to taps on it. Loading runs as a
 * chain of `LoaderHolder` subclasses that begins when a view attaches. The category group
 * request's success starts the category list request. The list result fills `categories`, and the
 * list's success starts one small article search per category, whose results go into
 * `contentCache`. `updateView` turns the loaders' progress and `categories` into a view state, and
 * `selectCategory` keeps a single expanded category in `selectedCategory`, handing the view
 * whatever is cached for it.
 */
package com.salesforce.android.knowledge.ui.internal.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.model.TopicInfo;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request.ArticleListRequestFactory;
import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.delegate.LoaderHolder;
import com.salesforce.android.knowledge.ui.article.ArticleListSource;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.article.ItemFactory;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter for the home feature.
 */
public class HomePresenter implements HomeListener {
    protected static final Logger LOG = LoggerFactory.getLogger(HomePresenter.class);

    /**
     * Null while no fragment is attached; `updateView` checks for this, but `selectCategory` and
     * `getIcon` dereference it directly.
     */
    HomeView view;

    final KnowledgeContext config;
    final String communityId;
    final ColorCalculator colorCalculator;

    /**
     * Compared by reference, so only this exact `Category` instance counts as selected; it is null
     * when nothing is expanded.
     */
    Category selectedCategory;

    // Async components
    CategoryGroupLoader categoryGroupLoader = new CategoryGroupLoader();
    CategoryListLoader categoryListLoader = new CategoryListLoader();

    // Content per category
    final Set<ContentLoader> contentLoaders = new HashSet<>();
    /**
     * Filled by `ContentLoader`, either with a result or with a new `ArticleListSource` on
     * failure. Until a category's request ends, `get` returns null for it.
     */
    final Map<Category, ArticleList> contentCache = new HashMap<>();

    // Categories to display
    List<Category> categories = new ArrayList<>();

    HomePresenter(Builder builder) {
        this.config = builder.config;
        this.communityId = builder.communityId;
        this.colorCalculator = builder.colorCalculator;
    }

    @Override
    public void handleEvent(Article article) {
        config.getNavigator().openArticle(article);
    }

    @Override
    public boolean isConnected() {
        // Reports not connected when no view is attached, because the connectivity check needs the
        // view's context.
        return view != null && config.isConnected(view.getContext());
    }

    @Override
    public void refresh() {
        config.close();
    }

    @Override
    public void selectCategory(Category category) {
        Analytics.trackCategoryTap(category.getLabel(), category.getName());

        // Tapping the already-expanded category collapses it; tapping another collapses the
        // current one first, so at most one stays expanded.
        if (category == selectedCategory) {
            view.deselectCategory(category);
            selectedCategory = null;
            Analytics.trackCategoryCollapse(category.getLabel(), category.getName());
        } else {
            if (selectedCategory != null) {
                view.deselectCategory(selectedCategory);
                Analytics.trackCategoryCollapse(selectedCategory.getLabel(), selectedCategory.getName());
            }
            ArticleList articleList = contentCache.get(category);
            view.selectCategory(category, articleList);
            selectedCategory = category;
            Analytics.trackCategoryExpand(category.getLabel(), category.getName());
        }
    }


    @Override
    public boolean isSelected(Category category) {
        return category == selectedCategory;
    }

    @Override
    public void onSearchClick() {
        config.getNavigator().openSearch();
    }

    @Override
    public void onCreate() {
        Analytics.trackHomeCreate();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCategoryClick(Category category) {
        // A sort order above 0 opens the category screen, while 0 or a negative value opens its
        // article list.
        if (category.getSortOrder() > 0) {
            config.getNavigator().openCategory(category);
        } else {
            config.getNavigator().openArticleList(category);
        }
    }

    @Override
    public void attachView(HomeView view) {
        this.view = view;
        // This starts the chain: category group, then article list, then one content request per
        // category. Each step starts from the previous step's success.
        categoryGroupLoader.load();

        Analytics.trackHomeOpen(config.getConfig().getDataCategoryGroup(), communityId);
    }

    @Override
    public void detachView(HomeView view) {
        // Cancels the list loader and each content loader started so far; the category group
        // loader is not cancelled here.
        this.view = null;
        categoryListLoader.cancel();
        for (ContentLoader loader : contentLoaders) {
            loader.cancel();
        }
    }

    void updateView() {
        if (view == null) {
            return;
        }
        boolean connected = isConnected();
        // Counts as complete once either loader reports done, so a finished group request alone is
        // enough to make an empty list show an error state.
        boolean complete = categoryGroupLoader.isDone() || categoryListLoader.isDone();
        // States: 1 = category list, 3 = error, 4 = network error
        if (complete && categories.isEmpty() && connected) {
            view.showState(3);
            Analytics.trackHomeLoad();
        } else if (complete && categories.isEmpty() && !connected) {
            view.showState(4);
            Analytics.trackHomeLoad();
        } else if (!categories.isEmpty()) {
            // Pushing the categories again resets the adapter rows, so a selected category is
            // expanded again with its cached articles.
            view.setCategories(categories);
            view.showState(1);
            if (selectedCategory != null) {
                ArticleList articleList = contentCache.get(selectedCategory);
                view.selectCategory(selectedCategory, articleList);
            }
        }
    }

    @Override
    public Drawable getIcon(Article article) {
        // Needs an attached view for its context.
        return config.getIconProvider().getArticleIcon(view.getContext(), article);
    }

    public static Builder create(KnowledgeContext config, String communityId) {
        return new Builder(config, communityId);
    }

    /**
     * Builder for {@link HomePresenter}
     */
    public static class Builder {
        final KnowledgeContext config;
        final String communityId;
        ColorCalculator colorCalculator;

        Builder(KnowledgeContext config, String communityId) {
            this.config = config;
            this.communityId = communityId;
        }

        public Builder withBrandColor(Context context) {
            // Reads the brand primary color from resources; `build` fails unless this is called
            // first.
            int color = ContextCompat.getColor(context, R.color.salesforce_brand_primary);
            this.colorCalculator = new ColorCalculator(color, 10, 8);
            return this;
        }

        public HomePresenter build() {
            if (colorCalculator == null) {
                throw new IllegalStateException("Must supply a color calculator");
            }
            return new HomePresenter(this);
        }
    }

    class CategoryGroupLoader extends LoaderHolder<ArticleListResult> {
        @Override
        protected Promise<ArticleListResult> createRequest() {
            // Marks the request offline only while a view is attached and has no connection; with
            // no view attached it is always sent as online.
            return ((ArticleListRequestFactory.ArticleListRequestBuilder) ArticleListRequestFactory
                    .builder(config.getConfig().getDataCategoryGroup(), config.getConfig().getKnowledgeConfiguration().getLocale())
                    .setOffline(view != null && !config.isConnected(view.getContext())))
                    .execute(config.getApi());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            // Continues the chain with the category list request. The group result itself is
            // ignored, since `accept` is empty.
            categoryListLoader.load();
        }

        @Override
        public void failed(Promise<?> promise, Throwable e) {
            LOG.error(CategoryGroupLoader.class.getSimpleName(), "Error submitting DataCategoryGroupRequest", e);
            // Failure ends the chain here, and `updateView` then shows an error state, because
            // this loader is done and `categories` is still empty.
            updateView();
        }

        @Override
        public void accept(Promise<?> promise, ArticleListResult result) {

        }
    }

    class CategoryListLoader extends LoaderHolder<ArticleListResult> {
        @Override
        protected Promise<ArticleListResult> createRequest() {
            // Same request shape as the group loader, but built from `communityId` instead of the
            // data category group.
            return ((ArticleListRequestFactory.ArticleListRequestBuilder) ArticleListRequestFactory
                    .builder(communityId, config.getConfig().getKnowledgeConfiguration().getLocale())
                    .setOffline(view != null && !config.isConnected(view.getContext())))
                    .execute(config.getApi());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            // Iterates whatever `accept` stored in `categories`. If it is still empty, no content
            // loaders start and the view falls back to an error state.
            for (Category category : categories) {
                ContentLoader loader = new ContentLoader(category);
                loader.load();
                // Loaders are kept so `detachView` can cancel them.
                contentLoaders.add(loader);
            }
            Analytics.trackHomeLoad();
            updateView();
        }

        @Override
        public void accept(Promise<?> promise, ArticleListResult articleListResult) {
            List<TopicInfo> articleSummaryList = articleListResult.getItems();
            // Replaces the whole list with new `Category` objects, so a `selectedCategory` from an
            // earlier list no longer matches by reference.
            categories = ItemFactory.toItems(articleSummaryList, colorCalculator, config.getIconProvider());
            updateView();
        }

        @Override
        public void failed(Promise<?> promise, Throwable e) {
            updateView();
        }
    }

    class ContentLoader extends LoaderHolder<ArticleList> {
        private final Category category;

        ContentLoader(Category category) {
            this.category = category;
        }

        @Override
        protected Promise<ArticleList> createRequest() {
            // The offline flag is set first, on the base builder, before the category and paging
            // are set.
            ArticleSearchRequest.Builder builder = (ArticleSearchRequest.Builder) ArticleSearchRequest.builder()
                    .setOffline(view != null && !config.isConnected(view.getContext()));
            builder.setCategory(config.getConfig().getDataCategoryGroup(), category.getName());
            // Page 1 with a page size of 3 asks for at most the first three articles of the
            // category, for example articles 1 to 3 of 20.
            builder.setPage(1);
            builder.setPageSize(3);
            return builder.execute(config.getApi());
        }

        @Override
        public void succeeded(Promise<?> promise) {

        }

        @Override
        public void accept(Promise<?> promise, ArticleList articleList) {
            contentCache.put(category, articleList);
        }

        @Override
        public void failed(Promise<?> promise, Throwable cause) {
            // Caches a new `ArticleListSource` for a failed request, so the category has an entry
            // instead of null.
            contentCache.put(category, new ArticleListSource());
        }
    }
}
