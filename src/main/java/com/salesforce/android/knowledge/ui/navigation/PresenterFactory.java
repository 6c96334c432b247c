/*
 * Builds the presenter for each knowledge screen, passing each one the KnowledgeContext given to
 * create. Every method constructs a new presenter on each call, and none is cached. The only state
 * is the shared component, set once through the private constructor.
 */
package com.salesforce.android.knowledge.ui.navigation;

import android.content.Context;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.delegate.articledetail.ArticleDetailPresenter;
import com.salesforce.android.knowledge.ui.delegate.articledetail.ArticleDetailPresenterImpl;
import com.salesforce.android.knowledge.ui.articlelist.ArticleListPresenter;
import com.salesforce.android.knowledge.ui.delegate.articlelist.ArticleListPresenterImpl;
import com.salesforce.android.knowledge.ui.category.CategoryListPresenter;
import com.salesforce.android.knowledge.ui.category.CategoryPresenter;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.search.SearchPresenter;
import com.salesforce.android.knowledge.ui.delegate.search.SearchPresenterImpl;
import com.salesforce.android.knowledge.ui.internal.home.HomeListener;
import com.salesforce.android.knowledge.ui.internal.home.HomePresenter;

public class PresenterFactory {
    private final KnowledgeContext component;

    private PresenterFactory(KnowledgeContext context) {
        this.component = context;
    }

    public static PresenterFactory create(KnowledgeContext context) {
        return new PresenterFactory(context);
    }

    /**
     * The detail presenter is built from the component and the given article, with no other
     * builder options.
     */
    public ArticleDetailPresenter createItemPresenter(Article article) {
        return ArticleDetailPresenterImpl.builder(component, article)
                .build();
    }

    public ArticleListPresenter createHighlightPresenter(Category category) {
        return ArticleListPresenterImpl.create(component, category);
    }

    public CategoryPresenter createCardPresenter(Category presentable) {
        return CategoryListPresenter.create(component, presentable);
    }

    /**
     * Builds the home presenter for the community id and takes the brand colour from the given
     * context before building.
     */
    public HomeListener createArticleFragment(Context context, String communityId) {
        HomePresenter.Builder builder = HomePresenter.create(component, communityId);
        builder.withBrandColor(context);
        return builder.build();
    }

    /**
     * Delegates to SearchPresenterImpl.create2, so each call returns a new search presenter with
     * empty results and page 1.
     */
    public SearchPresenter createSearchPresenter() {
        return SearchPresenterImpl.create2(component);
    }
}
