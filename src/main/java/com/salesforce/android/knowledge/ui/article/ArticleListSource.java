/*
 * An ArticleList that is always empty: it returns an immutable empty list and reports no further
 * articles through both hasMore and isMore.
 */
package com.salesforce.android.knowledge.ui.article;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;

import java.util.Collections;
import java.util.List;

public class ArticleListSource implements ArticleList {
    private final List<Article> items = Collections.emptyList();

    @Override
    public List<Article> getArticles() {
        return items;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public boolean isMore() {
        return false;
    }
}
