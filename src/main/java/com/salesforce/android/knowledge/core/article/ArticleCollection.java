/*
 * Holds a read-only list of articles from one search, built either directly from summaries or from
 * a list response whose items are each converted by ArticleSummary.fromResponse. Two separate
 * "more" flags are kept: a plain boolean returned by hasMore and a HasMore wrapper read by isMore.
 * fromResponse sets the plain flag to false and puts into the wrapper whether the response has a
 * next page. The request is validated during construction.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.ArticleListResponse;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An implementation of {@link ArticleList}.
 */
public class ArticleCollection implements ArticleList {

    private final List<Article> articles;

    private final boolean hasMore;

    private final HasMore more;

    private ArticleCollection(ArticleSearchRequest info, List<ArticleSummary> articles, boolean hasMore, HasMore more) {
        // The caller's list is copied before wrapping, so later changes to it do not show through
        // getArticles; a null list throws NullPointerException here.
        List<Article> copy = new ArrayList<>(articles.size());
        copy.addAll(articles);
        this.articles = Collections.unmodifiableList(copy);
        // Validation runs after the copy, so if the request is null or validate throws,
        // construction fails and no instance is returned.
        info.validate();
        this.hasMore = hasMore;
        this.more = more;
    }

    public static ArticleCollection create(ArticleSearchRequest info, List<ArticleSummary> articles, boolean hasMore, HasMore more) {
        return new ArticleCollection(info, articles, hasMore, more);
    }

    public static ArticleCollection fromResponse(ArticleSearchRequest info, ArticleListResponse articleList) {
        List<ArticleListResponse.ArticleItem> sources = articleList.getArticles();
        List<ArticleSummary> articleSummaries = new ArrayList<ArticleSummary>(sources.size());
        for (ArticleListResponse.ArticleItem next: sources) {
            articleSummaries.add(ArticleSummary.fromResponse(next));
        }
        // Only the presence of a next page counts: any non-null value makes isMore() true, and
        // null makes it false.
        boolean hasNext = articleList.getNextPage() != null;
        ArticleCollection result = new ArticleCollection(info, articleSummaries, false, new HasMore(hasNext));
        return result;
    }

    @Override
    public List<Article> getArticles() {
        return articles;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean isMore() {
        return more.isTrue();
    }

    public static class HasMore {
        private final boolean value;

        public HasMore(boolean value) {
            this.value = value;
        }

        public boolean isTrue() {
            return value;
        }
    }
}
