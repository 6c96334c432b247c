// Stand-in for the customer-service SDK's knowledge core (not served): a full-text article search,
// one page at a time; a search in a data category may go without a query and then lists the category's
// articles.
package com.salesforce.android.knowledge.core.request;

import androidx.annotation.NonNull;
import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.service.common.fetchsave.request.BaseRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

public class ArticleSearchRequest extends KnowledgeRequest {
    private final String query;
    private final int page;
    private final int pageSize;
    private final int searchMode;
    private final String categoryGroup;
    private final String category;

    ArticleSearchRequest(Builder builder) {
        super(builder);
        query = builder.query == null ? "" : builder.query.toString();
        page = builder.page;
        pageSize = builder.pageSize;
        searchMode = builder.searchMode;
        categoryGroup = builder.categoryGroup;
        category = builder.category;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /** 1 for the first page. */
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public String getCategoryGroup() {
        return categoryGroup;
    }

    /** null for a search in the whole knowledge base. */
    public String getCategory() {
        return category;
    }

    /** A search needs a query or a category, and a page from 1 on. */
    public void validate() {
        if ((query.trim().isEmpty() && category == null) || page < 1 || pageSize < 1) {
            throw new IllegalArgumentException("A search needs a query or a category, a page from 1 and a page size");
        }
    }

    public static class Builder extends KnowledgeRequest.Builder<Builder> {
        CharSequence query;
        int page = 1;
        int pageSize = 20;
        int searchMode;
        String categoryGroup;
        String category;

        @Override
        protected BaseRequest.BaseBuilder asBuilder() {
            return this;
        }

        public Builder setQuery(CharSequence query) {
            this.query = query;
            return this;
        }

        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setSearchMode(int searchMode) {
            this.searchMode = searchMode;
            return this;
        }

        public Builder setCategory(String categoryGroup, String category) {
            this.categoryGroup = categoryGroup;
            this.category = category;
            return this;
        }

        public ArticleSearchRequest build() {
            return new ArticleSearchRequest(this);
        }

        public Promise<ArticleList> execute(@NonNull KnowledgeApi knowledge) {
            return knowledge.search(build());
        }
    }
}
