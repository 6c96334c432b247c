// Stand-in for the customer-service SDK's knowledge operations (its knowledge core is not served):
// each operation asks the server, maps the answer with the SDK copy's article classes and keeps it
// in the store; an offline request is answered from the store and fails when nothing is kept.
package com.salesforce.android.knowledge.core.internal.operation;

import com.salesforce.android.knowledge.core.article.ArticleCollection;
import com.salesforce.android.knowledge.core.article.Topic;
import com.salesforce.android.knowledge.core.article.TopicList;
import com.salesforce.android.knowledge.core.internal.api.response.ArticleDetailResponse;
import com.salesforce.android.knowledge.core.internal.api.response.ArticleListResponse;
import com.salesforce.android.knowledge.core.internal.api.response.TopicGroupResponse;
import com.salesforce.android.knowledge.core.internal.database.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.rest.RestClient;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.model.SuggestionList;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request.ArticleRequest;
import com.salesforce.android.knowledge.core.request.SuggestRequest;
import com.salesforce.android.knowledge.core.richtext.ResourceDownloader;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.functional.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class OperationFactory {
    public interface Operation<T> {
        Promise<T> start();
    }

    private static <T> Promise<T> offline(T kept, String what) {
        return kept != null ? Deferred.resolved(kept)
                : Deferred.<T>failed(new NoSuchElementException(what + " is not available offline"));
    }

    public Operation<ArticleList> createSearchOperation(final ArticleSearchRequest request, final KnowledgeDatabase database, final RestClient client) {
        return () -> {
            request.validate();
            if (request.isOffline()) {
                return offline(database.getSearch(request), "This search");
            }
            return client.searchArticles(request).map(new Function<ArticleListResponse, ArticleList>() {
                @Override
                public ArticleList apply(ArticleListResponse response) {
                    ArticleList list = ArticleCollection.fromResponse(request, response);
                    database.putSearch(request, list);
                    return list;
                }
            });
        };
    }

    /** The data categories directly under the request's category. */
    public Operation<ArticleListResult> createFeedOperation(final ArticleListRequestFactory request, final KnowledgeDatabase database, final RestClient client) {
        return () -> {
            if (request.isOffline()) {
                return offline(database.getFeed(request.getCategoryId()), "This category");
            }
            return client.fetchCategoryGroups().map(new Function<TopicGroupResponse, ArticleListResult>() {
                @Override
                public ArticleListResult apply(TopicGroupResponse response) {
                    List<Topic> topics = new ArrayList<>();
                    for (TopicGroupResponse.GroupItem group : response.getGroups()) {
                        collect(group.getTopics(), null, request.getCategoryId(), topics);
                    }
                    ArticleListResult feed = TopicList.of(topics);
                    database.putFeed(request.getCategoryId(), feed);
                    return feed;
                }
            });
        };
    }

    /** With no category id the top-level categories are collected. */
    static void collect(List<TopicGroupResponse.TopicItem> items, String parent, String categoryId, List<Topic> out) {
        for (TopicGroupResponse.TopicItem item : items) {
            if (categoryId == null ? parent == null : categoryId.equals(parent)) {
                out.add(Topic.fromResponse(item, parent));
            }
            collect(item.getChildren(), item.getName(), categoryId, out);
        }
    }

    public Operation<SuggestionList> createSuggestOperation(final SuggestRequest request, final KnowledgeDatabase database, final RestClient client) {
        return () -> {
            ArticleSearchRequest search = ArticleSearchRequest.builder().setQuery(request.getQuery()).setPageSize(5).build();
            return createSearchOperation(search, database, client).start().map(new Function<ArticleList, SuggestionList>() {
                @Override
                public SuggestionList apply(final ArticleList list) {
                    return new SuggestionList() {
                        @Override
                        public List<Article> getArticles() {
                            return list.getArticles();
                        }
                    };
                }
            });
        };
    }

    /** The fetched article is kept, and its images are fetched into the resource cache. */
    public Operation<ArticleDetails> createArticleOperation(final ArticleRequest request, final KnowledgeDatabase database, final RestClient client, final ResourceDownloader store) {
        return () -> {
            ArticleDetails kept = database.getArticle(request.getArticleId());
            if (request.isOffline() || (request.isUseCache() && kept != null)) {
                return offline(kept, "This article");
            }
            return client.fetchArticle(request.getArticleId()).map(new Function<ArticleDetailResponse, ArticleDetails>() {
                @Override
                public ArticleDetails apply(ArticleDetailResponse article) {
                    database.putArticle(article);
                    store.prefetch(article);
                    return article;
                }
            });
        };
    }
}
