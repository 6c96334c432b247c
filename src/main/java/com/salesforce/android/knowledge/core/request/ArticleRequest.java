package com.salesforce.android.knowledge.core.request;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.service.common.fetchsave.request.BaseRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

/**
 * {@code ArticleRequest} is a container for parameters to pull a specified Knowledge article from
 * the server API. Builders for this request are available from {@link #fromId(String)} and
 * {@link #fromArticle(Article)}.
 */
public class ArticleRequest extends KnowledgeRequest {
    final String articleId;

    final boolean useCache;

    /**
     * Values are copied at build time, so later changes to the builder do not affect this request.
     */
    ArticleRequest(ArticleRequestBuilder builder) {
        super(builder);
        articleId = builder.articleId;
        useCache = builder.useCache;
    }

    /**
     * Returns ArticleRequestBuilder from an {@link Article}
     * @param article Article summary containing ID
     * @return ArticleRequestBuilder
     */
    public static ArticleRequestBuilder fromArticle(@NonNull Article article) {
        // Only the article's ID is kept; nothing else from the Article reaches the request.
        return new ArticleRequestBuilder(article.getArticleId());
    }

    /**
     * Returns ArticleRequestBuilder from an article id
     * @param articleId The id of the article to fetch
     * @return ArticleRequestBuilder
     */
    public static ArticleRequestBuilder fromId(@NonNull String articleId) {
        // The ID is stored as given and is not checked here.
        return new ArticleRequestBuilder(articleId);
    }

    public boolean isUseCache() {
        return useCache;
    }

    public String getArticleId() {
        return articleId;
    }

    /**
     * ArticleRequestBuilder is a builder class for creating a {@link ArticleRequest}.
     * This specifies which article to fetch from the api.
     */
    public static class ArticleRequestBuilder extends Builder<ArticleRequestBuilder> {
        final String articleId;
        /**
         * Defaults to true, and nothing in this class changes it.
         */
        boolean useCache = true;

        /**
         * Construct a request with the required parameters.
         * @param articleId Article identifier
         */
        ArticleRequestBuilder(String articleId) {
            this.articleId = articleId;
        }

        /**
         * Returns this same instance to the base builder.
         */
        @Override
        protected BaseRequest.BaseBuilder asBuilder() {
            return self();
        }

        public ArticleRequest build() {
            return new ArticleRequest(this);
        }

        /**
         * Each call builds a new ArticleRequest from the builder's current state and passes it to
         * KnowledgeApi.getArticle.
         */
        public Promise<ArticleDetails> execute(@NonNull KnowledgeApi knowledge) {
            return knowledge.getArticle(this.build());
        }

        protected ArticleRequestBuilder self() {
            return this;
        }
    }
}
