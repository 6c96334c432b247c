/*
 * Drives a category screen by running two loads from onCreate: one fetches the first page of up to
 * three articles in this category, and the other fetches the category's items, which become
 * subcategories. Each success or failure calls refresh. refresh turns the loaders' status and the
 * stored articles, categories and hasMore flag into a view state and data, but only while a view
 * is attached. attachView binds the title, home icon and header image and then refreshes, so a
 * view attached after loading gets the current result at once. Navigation actions are handed to
 * the navigator held by the KnowledgeContext.
 */
package com.salesforce.android.knowledge.ui.category;

import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request.ArticleListRequestFactory;
import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.article.ItemFactory;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.LoaderHolder;
import com.salesforce.android.service.common.utilities.async.Promise;

import java.util.LinkedList;
import java.util.List;

public class CategoryListPresenter implements CategoryPresenter {

    final KnowledgeContext dataManager;
    final Category category;

    /**
     * The attached view, or null; refresh, getArticleIcon and the offline check in both requests
     * read it.
     */
    CategoryView view;

    final CategoryInfoLoader categoryLoader = new CategoryInfoLoader();
    final ArticleListLoader articlesLoader = new ArticleListLoader();

    /**
     * Replaced by the loaders' accept callbacks and read by refresh.
     */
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
        view.setHomeIcon(dataManager.getNavigator().isHomeOnTop());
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
        dataManager.getNavigator().openArticleList(category);
    }

    @Override
    public void onNavigateUp() {
        dataManager.getNavigator().pop();
    }

    /**
     * Needs an attached view, because the view's Context is read with no null check.
     */
    @Override
    public Drawable getArticleIcon(final Article article) {
        return dataManager.getIconProvider().getArticleIcon(view.getContext(), article);
    }

    @Override
    public void onSearchClicked() {
        dataManager.getNavigator().openSearch();
    }

    @Override
    public void openSubcategory(Category subcategory) {
        // A positive sort order opens the item as a category screen. Zero or a negative value opens
        // its article list.
        if (subcategory.getSortOrder() > 0) {
            dataManager.getNavigator().openCategory(subcategory);
        } else {
            dataManager.getNavigator().openArticleList(subcategory);
        }
    }

    @Override
    public void onCreate() {
        Analytics.trackCategoryView(category.getLabel(), category.getName());
        // Both loads start together, either may end first, and each ending runs refresh again.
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
        // A detach from a view other than the attached one is ignored, so a newer view attached in
        // between is not cleared.
        if (view == this.view) {
            this.view = null;
        }
    }

    void refresh() {
        if (view == null) {
            return;
        }

        boolean loadIsDone = categoryLoader.isDone() && articlesLoader.isDone();
        boolean failed = categoryLoader.hasFailed() || articlesLoader.hasFailed();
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
            Analytics.trackCategoryLoad(category.getLabel(), category.getName());
        }
    }

    private class CategoryInfoLoader extends LoaderHolder<ArticleList> {
        @Override
        protected Promise<ArticleList> createRequest() {
            ArticleSearchRequest.Builder builder = (ArticleSearchRequest.Builder) ArticleSearchRequest.builder()
                    .setOffline(view != null && !dataManager.isConnected(view.getContext()));

            // Limits the search to this category's name within the configured data category group
            // and asks for page 1 with three articles.
            builder.setCategory(dataManager.getConfig().getDataCategoryGroup(), category.getName());
            builder.setPage(1);
            builder.setPageSize(3);

            return builder.execute(dataManager.getApi());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            refresh();
        }

        @Override
        public void accept(Promise<?> promise, ArticleList result) {
            articles = result.getArticles();
            // Example: online, with a next page on the server, hasMore is true. Offline it is false,
            // and a result that holds more than the page always gives true.
            boolean hasMore = !result.hasMore() && view != null && (dataManager.isConnected(view.getContext()) && result.isMore());
            // From the code: if result.hasMore() is true the field is true whatever the
            // connection; if not, it is true only with an attached view, a connection and
            // result.isMore() true, and it is false in every other case.
            CategoryListPresenter.this.hasMore = result.hasMore() || hasMore;
        }

        @Override
        public void failed(Promise<?> promise, Throwable error) {
            refresh();
        }
    }

    private class ArticleListLoader extends LoaderHolder<ArticleListResult> {

        @Override
        protected Promise<ArticleListResult> createRequest() {
            // Requests the items under this category's name for the configured locale, with the
            // same offline rule as the article request.
            return ((ArticleListRequestFactory.ArticleListRequestBuilder) ArticleListRequestFactory
                    .builder(category.getName(), dataManager.getConfig().getKnowledgeConfiguration().getLocale())
                    .setOffline(view != null && !dataManager.isConnected(view.getContext()))).execute(dataManager.getApi());
        }

        @Override
        public void succeeded(Promise<?> promise) {
            refresh();
        }

        @Override
        public void accept(Promise<?> promise, ArticleListResult result) {
            // ItemFactory turns each item into a Category, given this category's position through
            // ItemFactory.constant and the icon provider.
            categories = ItemFactory.toItems(result.getItems(), ItemFactory.constant(category.getPosition()), dataManager.getIconProvider());
        }

        @Override
        public void failed(Promise<?> promise, Throwable error) {
            refresh();
        }
    }
}
