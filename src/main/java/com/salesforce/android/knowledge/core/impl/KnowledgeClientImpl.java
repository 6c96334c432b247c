package com.salesforce.android.knowledge.core.impl;

import android.content.Context;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.KnowledgeConfig;
import com.salesforce.android.knowledge.core.internal.database.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.operation.OperationFactory;
import com.salesforce.android.knowledge.core.internal.rest.RestClient;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.model.SuggestionList;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.knowledge.core.request.ArticleListRequestFactory;
import com.salesforce.android.knowledge.core.request.ArticleRequest;
import com.salesforce.android.knowledge.core.request.SuggestRequest;
import com.salesforce.android.knowledge.core.richtext.ResourceDownloader;
import com.salesforce.android.service.common.http.HttpClient;
import com.salesforce.android.service.common.http.HttpClientBuilder;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.utilities.async.Promise;

import java.security.GeneralSecurityException;
import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/**
 * The client implementation of KnowledgeApi
 */
public class KnowledgeClientImpl implements KnowledgeApi {

    private final ResourceDownloader store;
    private final OperationFactory cache;
    private final KnowledgeDatabase database;
    private final RestClient apiClient;
    private final KnowledgeConfig config;

    /**
     * Get a builder to build the KnowledgeClientImpl.
     *
     * @param config the config from the client.
     * @return a builder of KnowledgeClientImpl
     */
    public static Builder builder(KnowledgeConfig config) {
        return new Builder(config);
    }

    /**
     * build() fills every null component before this runs, so all fields are set when an instance
     * is created through the builder.
     */
    KnowledgeClientImpl(Builder builder) {
        this.config = builder.config;
        this.apiClient = builder.apiClient;
        this.database = builder.database;
        this.cache = builder.cache;
        this.store = builder.store;
    }

    /**
     * Loads a list of Articles based on {@link CategoryInfoRequestFactory}
     *
     * @param request to search for Articles
     * @return a promise of {@link ArticleList} containing Articles
     */
    @Override
    public Promise<ArticleList> search(ArticleSearchRequest request) {
        // Every call creates and starts a new operation that shares this client's database and
        // apiClient.
        return cache.createSearchOperation(request, database, apiClient).start();
    }

    /**
     * Loads a list of articles.
     *
     * @param request the request for the list.
     * @return a promise of {@link ArticleListResult} containing Articles
     */
    @Override
    public Promise<ArticleListResult> getFeed(ArticleListRequestFactory request) {
        return cache.createFeedOperation(request, database, apiClient).start();
    }

    /**
     * Get a suggested list of articles.
     *
     * @param request the suggestion request.
     * @return a promise of that contains {@link DashSummaryViewModel}
     */
    @Override
    public Promise<SuggestionList> suggest(SuggestRequest request) {
        return cache.createSuggestOperation(request, database, apiClient).start();
    }

    /**
     * Gets the server url provided by {@link KnowledgeConfig#builder(String)}
     *
     * @return the server url provided to this KnowledgeApi
     */
    @Override
    public String getServerUrl() {
        return config.getServerUrl();
    }

    /**
     * Get the ResourceDownloader for this KnowledgeApi
     *
     * @return the {@link ResourceDownloader}
     */
    @Override
    public ResourceDownloader getStore() {
        return store;
    }

    /**
     * Loads an article from server, provide in {@link ArticleRequest}
     *
     * @param request for the article to fetch
     * @return a promise of {@link Article} containing that article
     */
    @Override
    public Promise<ArticleDetails> getArticle(ArticleRequest request) {
        // Unlike the other operations, article loading also receives the store.
        return cache.createArticleOperation(request, database, apiClient, store).start();
    }

    /**
     * Each component is created only if it is still null, so values assigned beforehand are kept.
     * The order matters: httpClient must exist before apiClient, and apiClient before store.
     */
    public static class Builder {
        final KnowledgeConfig config;
        KnowledgeDatabase database;
        RestClient apiClient;
        OperationFactory cache;
        ResourceDownloader store;
        HttpClient httpClient;

        Builder(KnowledgeConfig config) {
            this.config = config;
        }

        /**
         * Builds KnowledgeClientImpl with given information
         *
         * @param context current application context
         * @return KnowledgeClientImpl
         * @throws GeneralSecurityException if creating a component fails with a security error.
         */
        public KnowledgeClientImpl build(Context context) throws GeneralSecurityException {
            // The application context is used so the database does not hold on to a shorter-lived
            // context.
            if (database == null) {
                KnowledgeDatabase.Builder databaseBuilder = KnowledgeDatabase.builder();
                databaseBuilder.setContext(context.getApplicationContext());
                databaseBuilder.setHttpConfig(config.getHttpConfig());
                database = databaseBuilder.build();
            }
            if (cache == null) {
                cache = new OperationFactory();
            }
            if (httpClient == null) {
                // This spec keeps the MODERN_TLS cipher suites but allows only TLS 1.2. A server
                // that cannot negotiate TLS 1.2 fails the handshake.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                HttpClientBuilder clientBuilder = HttpFactory.clientBuilder();
                clientBuilder.connectionSpecs(Collections.singletonList(cs));
                httpClient = clientBuilder.build();
            }
            if (apiClient == null) {
                // The client gets both the default and the current locale, plus the TLS-restricted
                // httpClient built above.
                RestClient.Builder restClientBuilder = RestClient.builder(
                        context.getApplicationContext(),
                        config.getServerUrl(),
                        config.getDefaultLocale(),
                        config.getLocale(),
                        httpClient);
                 // The client from KnowledgeConfig replaces it only when set. It is null unless it was
                 // assigned on KnowledgeConfig.Builder.
                 if (config.getHttpClient() != null) {
                     restClientBuilder.setHttpClient(config.getHttpClient());
                 }
                apiClient = restClientBuilder.build();
            }
            if (store == null) {
                ResourceDownloader.Builder storeBuilder = new ResourceDownloader.Builder();
                // The store receives the context as passed, whereas the database and REST client
                // receive the application context.
                storeBuilder.setContext(context);
                storeBuilder.setCoreConfig(config);
                storeBuilder.setHttpConfig(config.getHttpConfig());
                // The store depends on apiClient, which is why the REST client is built first.
                storeBuilder.setRemoteClient(apiClient);
                store = storeBuilder.build();
            }
            return new KnowledgeClientImpl(this);
        }
    }
}
