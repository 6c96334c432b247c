// Stand-in for the customer-service SDK's knowledge core (not served): a page of articles.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface ArticleList {
    List<Article> getArticles();

    /** Whether the caller asked for more than this page holds. */
    boolean hasMore();

    /** Whether the server has a next page. */
    boolean isMore();
}
