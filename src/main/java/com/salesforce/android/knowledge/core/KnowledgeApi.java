package com.salesforce.android.knowledge.core;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.model.DashSummaryViewModel;
import com.salesforce.android.knowledge.core.request2.Address;
import com.salesforce.android.knowledge.core.request2.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request2.ArticleRequest;
import com.salesforce.android.knowledge.core.request2.CategoryInfoRequestFactory;
import com.salesforce.android.knowledge.core.richtext.ResourceDownloader;

/**
 * The KnowledgeApi that provides the ability to search and get articles.
 */
public interface KnowledgeApi {
    /**
     * Loads a list of Articles based on {@link CategoryInfoRequestFactory}
     *
     * @param request to search for Articles
     * @return a promise of {@link ArticleList} containing Articles
     */
    com.salesforce.android.service.common.utilities.b.a<ArticleList> search(CategoryInfoRequestFactory request);

    /**
     * Loads a list of articles.
     *
     * @param request the request for the list.
     * @return a promise of {@link ArticleListResult} containing Articles
     */
    com.salesforce.android.service.common.utilities.b.a<ArticleListResult> getFeed(ArticleListRequestFactory request);

    /**
     * Get a suggested list of articles.
     *
     * @param request the suggestion request.
     * @return a promise of that contains {@link DashSummaryViewModel}
     */
    com.salesforce.android.service.common.utilities.b.a<DashSummaryViewModel> suggest(Address request);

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
     * @return a promise of {@link Article} containing that article
     */
    com.salesforce.android.service.common.utilities.b.a<Article> getArticle(ArticleRequest request);
}
