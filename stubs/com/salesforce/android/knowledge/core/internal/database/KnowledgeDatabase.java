// Stand-in for the customer-service SDK's knowledge store (its knowledge core is not served): keeps
// the articles and search pages fetched in this process, so an offline request is answered from
// what was fetched before.
package com.salesforce.android.knowledge.core.internal.database;

import android.content.Context;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.service.common.http.HttpConfig;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KnowledgeDatabase {
    private static final Map<String, Object> STORE = new ConcurrentHashMap<>();

    KnowledgeDatabase() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void clear() {
        STORE.clear();
    }

    public void putArticle(ArticleDetails article) {
        STORE.put("article:" + article.getArticleId(), article);
    }

    public ArticleDetails getArticle(String articleId) {
        return (ArticleDetails) STORE.get("article:" + articleId);
    }

    public void putSearch(ArticleSearchRequest request, ArticleList list) {
        STORE.put(searchKey(request), list);
    }

    public ArticleList getSearch(ArticleSearchRequest request) {
        return (ArticleList) STORE.get(searchKey(request));
    }

    private static String searchKey(ArticleSearchRequest request) {
        return "search:" + request.getCategory() + ":" + request.getPage() + ":" + request.getQuery();
    }

    public void putFeed(String categoryId, ArticleListResult feed) {
        STORE.put("feed:" + categoryId, feed);
    }

    public ArticleListResult getFeed(String categoryId) {
        return (ArticleListResult) STORE.get("feed:" + categoryId);
    }

    public static class Builder {
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setHttpConfig(HttpConfig httpConfig) {
            return this;
        }

        public KnowledgeDatabase build() {
            return new KnowledgeDatabase();
        }
    }
}
