// Stand-in for the customer-service SDK's knowledge UI (not served): the presenter of a category's
// article list; it loads the category's articles a page at a time (from the store when offline) and
// opens an article, the search or the screen below.
package com.salesforce.android.knowledge.ui.delegate.articlelist;

import android.graphics.drawable.Drawable;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.articlelist.ArticleListPresenter;
import com.salesforce.android.knowledge.ui.articlelist.ArticleListView;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.LoaderHolder;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.util.ArrayList;
import java.util.List;

public class ArticleListPresenterImpl implements ArticleListPresenter {
    static final int PAGE_SIZE = 20;

    final KnowledgeContext component;
    final Category category;
    final List<Article> articles = new ArrayList<>();
    ArticleListView view;
    PageLoader loader;
    int page;
    boolean hasMore;

    private ArticleListPresenterImpl(KnowledgeContext component, Category category) {
        this.component = component;
        this.category = category;
    }

    public static ArticleListPresenter create(KnowledgeContext component, Category category) {
        return new ArticleListPresenterImpl(component, category);
    }

    @Override
    public void onCreate() {
        loadMore();
    }

    @Override
    public void onDestroy() {
        loader.cancel();
    }

    /** A page is asked for only once the one before has come. */
    @Override
    public void loadMore() {
        if (loader == null || !loader.isPending()) {
            loader = new PageLoader(++page);
            loader.load();
        }
    }

    @Override
    public void attachView(ArticleListView view) {
        this.view = view;
        view.setTitle(category.getLabel());
        view.setHomeIcon(component.getNavigator().isHomeOnTop());
        Drawable icon = category.getIcon(view.getContext());
        if (icon != null) {
            view.setHeaderImage(icon);
        }
        view.setArticles(articles);
        view.setShowMore(hasMore);
        updateView();
    }

    @Override
    public void detachView(ArticleListView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    void updateView() {
        if (view == null) {
            return;
        }
        if (!articles.isEmpty()) {
            view.clearList();
            view.setState(1);
        } else if (loader.hasFailed()) {
            view.setState(3);
        } else if (loader.isDone()) {
            view.setState(2);
        }
    }

    @Override
    public void onResultSelected(Article article) {
        component.getNavigator().openArticle(article);
    }

    @Override
    public Drawable getResultIcon(Article article) {
        return view == null ? null : component.getIconProvider().getArticleIcon(view.getContext(), article);
    }

    @Override
    public void onSearchClicked() {
        component.getNavigator().openSearch();
    }

    @Override
    public void onNavigateUp() {
        component.getNavigator().pop();
    }

    class PageLoader extends LoaderHolder<ArticleList> {
        private final int number;

        PageLoader(int number) {
            this.number = number;
        }

        @Override
        protected Promise<ArticleList> createRequest() {
            ArticleSearchRequest.Builder request = (ArticleSearchRequest.Builder) ArticleSearchRequest.builder()
                    .setOffline(view != null && !component.isConnected(view.getContext()));
            request.setCategory(component.getConfig().getDataCategoryGroup(), category.getName());
            return request.setPage(number).setPageSize(PAGE_SIZE).execute(component.getApi());
        }

        @Override
        public void accept(Promise<?> promise, ArticleList list) {
            articles.addAll(list.getArticles());
            hasMore = list.isMore();
            if (view != null) {
                view.setShowMore(hasMore);
            }
        }

        @Override
        public void succeeded(Promise<?> promise) {
            updateView();
        }

        @Override
        public void failed(Promise<?> promise, Throwable error) {
            updateView();
        }
    }
}
