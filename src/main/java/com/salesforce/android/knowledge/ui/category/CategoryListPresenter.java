package com.salesforce.android.knowledge.ui.category;

import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.request2.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request2.CategoryInfoRequestFactory;
import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.article.ItemFactory;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.LoaderHolder;
import com.salesforce.android.service.common.fetchsave.impl.request.FetchSaveRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs two loads at once and updates the attached view as each finishes. categoryLoader fills
 * articles and articlesLoader fills categories.
 */
public class CategoryListPresenter implements CategoryPresenter {

    final KnowledgeContext dataManager;
    final Category category;

    CategoryView view;

    final CategoryInfoLoader categoryLoader = new CategoryInfoLoader();
    final ArticleListLoader articlesLoader = new ArticleListLoader();

    List<Article> articles = new LinkedList<>();
    List<Category> categories = new LinkedList<>();
    boolean hasMore = false;

    private CategoryListPresenter(KnowledgeContext dataManager, Category category) {
        this.dataManager = dataManager;
        this.category = category;
    }

    public static CategoryPresenter create(KnowledgeContext dataManager, Category category) {
        return new CategoryListPresenter(dataManager, category);
    }

    private void bindCategory(CategoryView view) {
        view.setTitle(category.getLabel());
        view.setHomeIcon(dataManager.getNavigator().isNavigationEnabled());
        Drawable icon = category.getIcon(view.getContext());
        if (icon != null) {
            view.setHeaderImage(icon);
        }
    }

    @Override
    public void openArticle(Article article) {
        dataManager.getNavigator().openArticle(article);
    }

    @Override
    public void openCategory() {
        dataManager.getNavigator().openCategory(category);
    }

    @Override
    public void onNavigateUp() {
        dataManager.getNavigator().navigateUp();
    }

    @Override
    public Drawable getArticleIcon(final Article article) {
        // Needs an attached view for its context.
        return dataManager.getArticleIcons().getIcon(view.getContext(), article);
    }

    @Override
    public void onSearchClicked() {
        dataManager.getNavigator().openSearch();
    }

    @Override
    public void openSubcategory(Category subcategory) {
        // A positive sort order opens the item as a subcategory. Zero or a negative value opens it
        // as a full category.
        if (subcategory.getSortOrder() > 0) {
            dataManager.getNavigator().openSubcategory(subcategory);
        } else {
            dataManager.getNavigator().openCategory(subcategory);
        }
    }

    @Override
    public void onCreate() {
        Analytics.trackCategoryView(category.getLabel(), category.getName());
        categoryLoader.load();
        articlesLoader.load();
    }

    @Override
    public void onDestroy() {
        categoryLoader.cancel();
        articlesLoader.cancel();
    }

    @Override
    public void attachView(CategoryView view) {
        this.view = view;
        bindCategory(view);
        refresh();
    }

    @Override
    public void detachView(CategoryView view) {
        // A stale view detaching late cannot clear a newer view that is already attached.
        if (view == this.view) {
            this.view = null;
        }
    }

    /**
     * Called on attach and after every load success or failure. It does nothing while no view is
     * attached.
     */
    void refresh() {
        if (view == null) {
            return;
        }

        boolean loadIsDone = categoryLoader.isDone() && articlesLoader.isDone();
        // A failure of either load shows the error state, even if the other load returned data.
        boolean failed = categoryLoader.isFailed() || articlesLoader.isFailed();
        boolean empty = articles.isEmpty() && categories.isEmpty();

        // States: 1 = article list, 2 = empty list, 3 = error
        if (failed) {
            view.setState(3);
            Analytics.trackCategoryLoad(category.getLabel(), category.getName());
        } else if (empty && loadIsDone) {
            view.setState(2);
            Analytics.trackCategoryLoad(category.getLabel(), category.getName());
        } else if (!empty) {
            view.setData(articles, categories, hasMore);
            view.setState(1);
            // Tracked on every refresh that shows a state, so one screen can report more than one
            // load.
            Analytics.trackCategoryLoad(category.getLabel(), category.getName());
        }
    }

    private class CategoryInfoLoader extends LoaderHolder<ArticleList> {
        @Override
        protected Promise<ArticleList> createRequest() {
            FetchSaveRequest request = CategoryInfoRequestFactory.create();
            CategoryInfoRequestFactory.CategoryInfoRequestBuilder builder =
                    (CategoryInfoRequestFactory.CategoryInfoRequestBuilder) request.withCache(view != null && !dataManager.isLargeScreen(view.getContext()));

            builder.setContext(dataManager.getCommunity().getId(), category.getName());
            // Requests only the first page, three items per page.
            builder.setPage(1);
            builder.setPageSize(3);

            return builder.execute(dataManager.getClient());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            refresh();
        }

        @Override
        public void onSuccess(Promise<?> promise, ArticleList result) {
            articles = result.getArticles();
            // Example: with an unpaginated result on a large screen and a next page, hasMore is
            // true. On a small screen it is false, and a paginated result always gives true.
            boolean hasMore = !result.isPaginated() && view != null && (dataManager.isLargeScreen(view.getContext()) && result.hasNextPage());
            CategoryListPresenter.this.hasMore = result.isPaginated() || hasMore;
        }

        @Override
        public void failed(Promise<?> promise, Throwable error) {
            refresh();
        }
    }

    private class ArticleListLoader extends LoaderHolder<ArticleListResult> {

        @Override
        protected Promise<ArticleListResult> createRequest() {
            FetchSaveRequest request = ArticleListRequestFactory.create(dataManager.getCommunity().getId(), category.getName());
            return ((ArticleListRequestFactory.ArticleListRequestBuilder) request.withCache(view != null && !dataManager.isLargeScreen(view.getContext()))).execute(dataManager.getClient());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            refresh();
        }

        @Override
        public void onSuccess(Promise<?> promise, ArticleListResult result) {
            // Each returned article becomes a Category item, all given this category's position.
            categories = ItemFactory.toItems(result.getArticles(), ItemFactory.constant(category.getPosition()), dataManager.getArticleIcons());
        }

        @Override
        public void failed(Promise<?> promise, Throwable error) {
            refresh();
        }
    }
}
