// Stand-in for the customer-service SDK's knowledge UI (not served): loads an article (from the store when
// offline) for the article screen; a link to another article opens that article, other links open in
// the browser.
package com.salesforce.android.knowledge.ui.delegate.articledetail;

import android.content.Intent;
import android.net.Uri;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.request.ArticleRequest;
import com.salesforce.android.knowledge.ui.ArticleConfiguration;
import com.salesforce.android.knowledge.ui.ArticleWebView;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.LoaderHolder;
import com.salesforce.android.service.common.utilities.async.Promise;

public class ArticleDetailPresenterImpl implements ArticleDetailPresenter, ArticleWebView.LinkListener {
    final KnowledgeContext component;
    final Article article;
    final ArticleLoader loader = new ArticleLoader();
    ArticleDetailScreen view;
    ArticleDetails details;

    ArticleDetailPresenterImpl(Builder builder) {
        component = builder.component;
        article = builder.article;
    }

    public static Builder builder(KnowledgeContext component, Article article) {
        return new Builder(component, article);
    }

    @Override
    public void onCreate() {
        loader.load();
    }

    @Override
    public void onDestroy() {
        loader.cancel();
    }

    @Override
    public void attachView(ArticleDetailScreen view) {
        this.view = view;
        view.setTitle(article.getTitle());
        view.setHomeIcon(component.getNavigator().isHomeOnTop());
        updateView();
    }

    @Override
    public void detachView(ArticleDetailScreen view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    /** States: 0 loading, 1 the article, 3 an error. */
    void updateView() {
        if (view == null) {
            return;
        }
        if (details != null) {
            view.showArticle(details, new ArticleConfiguration.ArticleConfigBuilder(component.getApi())
                    .setLabelProvider(component.getLabelProvider())
                    .setDescriptionProvider(component.getDescriptionProvider()).build(), this);
        } else {
            view.setState(loader.hasFailed() ? 3 : 0);
        }
    }

    @Override
    public void onSearchClicked() {
        component.getNavigator().openSearch();
    }

    @Override
    public void onNavigateUp() {
        component.getNavigator().pop();
    }

    @Override
    public void onLinkClicked(Uri link) {
        if (view != null) {
            view.startActivity(new Intent(Intent.ACTION_VIEW, link));
        }
    }

    @Override
    public void onArticleSelected(Article linked) {
        component.getNavigator().openArticle(linked);
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        if (view != null) {
            view.setState(3);
        }
    }

    class ArticleLoader extends LoaderHolder<ArticleDetails> {
        @Override
        protected Promise<ArticleDetails> createRequest() {
            return ((ArticleRequest.ArticleRequestBuilder) ArticleRequest.fromArticle(article)
                    .setOffline(view != null && !component.isConnected(view.getContext()))).execute(component.getApi());
        }

        @Override
        public void accept(Promise<?> promise, ArticleDetails value) {
            details = value;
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

    public static class Builder {
        final KnowledgeContext component;
        final Article article;

        Builder(KnowledgeContext component, Article article) {
            this.component = component;
            this.article = article;
        }

        public ArticleDetailPresenter build() {
            return new ArticleDetailPresenterImpl(this);
        }
    }
}
