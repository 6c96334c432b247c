package com.salesforce.android.knowledge.core.request;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.service.common.fetchsave.request.BaseRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

/**
 * {@code ArticleListRequestFactory} is a container for parameters to pull the list of articles
 * under a given Knowledge category from the API. Builders for this factory is provided by
 * {@link #builder(String, String)}.
 */
public class ArticleListRequestFactory extends KnowledgeRequest {

    private final String categoryId;

    private final String language;

    /**
     * Both values are copied at build time. The builder fields are final, so every request built
     * from one builder has the same category and language.
     */
    ArticleListRequestFactory(ArticleListRequestBuilder builder) {
        super(builder);
        this.language = builder.language;
        this.categoryId = builder.categoryId;
    }

    /**
     * Returns a ArticleListRequestBuilder for the given category and language.
     * @param categoryId specified category unique identifier
     * @param language specified language code
     * @return ArticleListRequestBuilder
     */
    public static ArticleListRequestBuilder builder(String categoryId, String language) {
        // Neither argument is checked, so null category or language values are stored as given.
        return new ArticleListRequestBuilder(categoryId, language);
    }

    /**
     * Returns the category identifier.
     * @return category identifier
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the language.
     * @return language code
     */
    public String getLanguage() {
        return language;
    }

    /**
     * ArticleListRequestBuilder is a builder class for creating an ArticleListRequestFactory
     */
    public static class ArticleListRequestBuilder extends Builder<ArticleListRequestBuilder> {
        /**
         * These are final, so a different category or language needs a new builder.
         */
        final String categoryId;
        final String language;

        ArticleListRequestBuilder(String categoryId, String language) {
            this.categoryId = categoryId;
            this.language = language;
        }

        /**
         * Returns this same instance to the base builder.
         */
        @Override
        protected BaseRequest.BaseBuilder asBuilder() {
            return self();
        }

        /**
         * Builds an ArticleListRequestFactory instance
         * @return ArticleListRequestFactory
         */
        public ArticleListRequestFactory build() {
            // A new instance is created on each call, so one builder can produce several
            // independent requests.
            return new ArticleListRequestFactory(this);
        }

        /**
         * Execute the request of the article list
         * @param knowledge knowledge Api for fetching the result
         * @return Promise to the request
         */
        public Promise<ArticleListResult> execute(@NonNull KnowledgeApi knowledge) {
            // A fresh request is built on every call and sent through KnowledgeApi.getFeed, so
            // execute can be called repeatedly.
            return knowledge.getFeed(this.build());
        }

        protected ArticleListRequestBuilder self() {
            return this;
        }

    }
}
