package com.salesforce.android.knowledge.core;

import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.model.SuggestionList;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request.ArticleRequest;
import com.salesforce.android.knowledge.core.request.SuggestRequest;
import com.salesforce.android.knowledge.core.richtext.ResourceDownloader;
import com.salesforce.android.service.common.utilities.async.Promise;

/**
 * The KnowledgeApi that provides the ability to search and get articles.
 */
public interface KnowledgeApi {
    /**
     * Loads a list of Articles based on {@link ArticleSearchRequest}
     *
     * @param request to search for Articles
     * @return a promise of {@link ArticleList} containing Articles
     */
    Promise<ArticleList> search(ArticleSearchRequest request);

    /**
     * Loads a list of articles.
     *
     * @param request the request for the list.
     * @return a promise of {@link ArticleListResult} containing Articles
     */
    Promise<ArticleListResult> getFeed(ArticleListRequestFactory request);

    /**
     * Get a suggested list of articles.
     *
     * @param request the suggestion request.
     * @return a promise of a {@link SuggestionList}
     */
    Promise<SuggestionList> suggest(SuggestRequest request);

    /**
     * Gets the server url provided by {@link KnowledgeConfig#builder(String)}
     *
     * @return the server url provided to this KnowledgeApi
     */
    String getServerUrl();

    /**
     * Get the ResourceDownloader for this KnowledgeApi
     *
     * @return the {@link ResourceDownloader}
     */
    ResourceDownloader getStore();

    /**
     * Loads an article from server, provide in {@link ArticleRequest}
     *
     * @param request for the article to fetch
     * @return a promise of {@link ArticleDetails} containing that article
     */
    Promise<ArticleDetails> getArticle(ArticleRequest request);
}
