package com.salesforce.android.knowledge.core.request;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.model.SuggestionList;
import com.salesforce.android.service.common.fetchsave.request.BaseRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

/**
 * Suggest request is a container for parameters to pull suggestions for a query from the API.
 * Builder objects for this request are available via  {@link SuggestRequest#forQuery(String)}
 */
public class SuggestRequest extends KnowledgeRequest {
    private final String query;

    /**
     * The query is copied from the builder. That field is final, so every request built from one
     * builder carries the same query.
     */
    SuggestRequest(SuggestRequestBuilder builder) {
        super(builder);
        this.query = builder.query;
    }

    /**
     * Only non-null is declared; an empty query is not rejected here.
     */
    public static SuggestRequestBuilder forQuery(@NonNull String query) {
        return new SuggestRequestBuilder(query);
    }

    public String getQuery() {
        return query;
    }

    /**
     * SuggestRequestBuilder is  a helper class to create a {@link SuggestRequest}. It provides
     * a fluent interface to add parameters prior to creating the request object.
     */
    public static class SuggestRequestBuilder extends Builder<SuggestRequestBuilder> {
        final String query;

        /**
         * Constructs a SuggestRequestBuilder with required parameters.
         * @param query the query to get suggestions for
         */
        SuggestRequestBuilder(String query) {
            this.query = query;
        }

        /**
         * Returns this same instance to the base builder.
         */
        @Override
        protected BaseRequest.BaseBuilder asBuilder() {
            return self();
        }

        /**
         * Build the {@link SuggestRequest} instance.
         * @return SuggestRequest
         */
        public SuggestRequest build() {
            return new SuggestRequest(this);
        }

        /**
         * Execute the suggest request. This method is a convenience to call
         * {@link KnowledgeApi#suggest} with this request.
         * @param knowledge Knowledge API for fetching the result.
         * @return Promise response object
         */
        public Promise<SuggestionList> execute(@NonNull KnowledgeApi knowledge) {
            // Builds a new SuggestRequest on every call, so one builder can be executed more than
            // once.
            return knowledge.suggest(this.build());
        }

        protected SuggestRequestBuilder self() {
            return this;
        }

    }
}
