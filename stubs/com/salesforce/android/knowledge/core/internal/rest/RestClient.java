// Stand-in for the customer-service SDK's knowledge REST client (its knowledge core is not served):
// asks the knowledge server for data category groups, article searches and articles, in the chosen
// language, on a worker thread; results arrive on the main thread.
package com.salesforce.android.knowledge.core.internal.rest;

import android.content.Context;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.salesforce.android.knowledge.core.internal.api.response.ArticleDetailResponse;
import com.salesforce.android.knowledge.core.internal.api.response.ArticleListResponse;
import com.salesforce.android.knowledge.core.internal.api.response.TopicGroupResponse;
import com.salesforce.android.knowledge.core.network.client.RemoteClient;
import com.salesforce.android.knowledge.core.request.ArticleSearchRequest;
import com.salesforce.android.service.common.http.HttpClient;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.http.ResponseException;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.async.Resolver;
import com.salesforce.android.service.common.utilities.threading.Task;
import com.salesforce.android.service.common.utilities.threading.TaskRunner;
import com.salesforce.android.service.common.utilities.threading.ThreadFactories;
import java.io.IOException;
import java.util.concurrent.Executors;

public class RestClient implements RemoteClient {
    static final String API_PATH = "services/data/v44.0/support";

    private final okhttp3.HttpUrl serverUrl;
    private final String defaultLocale;
    private final String locale;
    private final HttpClient httpClient;
    private final TaskRunner taskRunner = new TaskRunner(Executors.newCachedThreadPool(ThreadFactories.create()));
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create();

    RestClient(Builder builder) {
        serverUrl = okhttp3.HttpUrl.get(builder.serverUrl);
        defaultLocale = builder.defaultLocale;
        locale = builder.locale;
        httpClient = builder.httpClient;
    }

    public static Builder builder(Context context, String serverUrl, String defaultLocale, String locale, HttpClient httpClient) {
        return new Builder(serverUrl, defaultLocale, locale, httpClient);
    }

    private okhttp3.HttpUrl.Builder api(String path) {
        return serverUrl.newBuilder().addPathSegments(API_PATH).addPathSegments(path);
    }

    private HttpResponse get(okhttp3.HttpUrl url) throws IOException {
        HttpResponse response = httpClient.execute(HttpFactory.requestBuilder().url(url.toString())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", locale != null ? locale : defaultLocale)
                .get().build());
        if (!response.isSuccessful()) {
            String body = response.body().string();
            response.close();
            throw new ResponseException(response.code(), "GET " + url.encodedPath() + " failed", body);
        }
        return response;
    }

    private <T> Promise<T> getJson(final okhttp3.HttpUrl url, final Class<T> type) {
        return taskRunner.execute(new Task<T>() {
            @Override
            public void execute(Resolver<T> resolver) {
                try {
                    HttpResponse response = get(url);
                    try {
                        resolver.resolve(gson.fromJson(response.body().charStream(), type)).complete();
                    } finally {
                        response.close();
                    }
                } catch (IOException | RuntimeException e) {
                    resolver.reject(e);
                }
            }
        }, Looper.getMainLooper());
    }

    public Promise<TopicGroupResponse> fetchCategoryGroups() {
        return getJson(api("dataCategoryGroups").addQueryParameter("sObjectName", "KnowledgeArticleVersion").build(),
                TopicGroupResponse.class);
    }

    /** A search in a data category sends it as {"group":"category"}. */
    public Promise<ArticleListResponse> searchArticles(ArticleSearchRequest request) {
        okhttp3.HttpUrl.Builder url = api("knowledgeArticles")
                .addQueryParameter("q", request.getQuery())
                .addQueryParameter("pageSize", String.valueOf(request.getPageSize()))
                .addQueryParameter("pageNumber", String.valueOf(request.getPage()));
        if (request.getCategory() != null) {
            JsonObject categories = new JsonObject();
            categories.addProperty(request.getCategoryGroup(), request.getCategory());
            url.addQueryParameter("categories", categories.toString());
        }
        return getJson(url.build(), ArticleListResponse.class);
    }

    public Promise<ArticleDetailResponse> fetchArticle(String articleId) {
        return getJson(api("knowledgeArticles").addPathSegment(articleId).build(), ArticleDetailResponse.class);
    }

    @Override
    public Promise<HttpResponse> fetch(final HttpUrl url, Looper callbackLooper) {
        return taskRunner.execute(new Task<HttpResponse>() {
            @Override
            public void execute(Resolver<HttpResponse> resolver) {
                try {
                    resolver.resolve(get(url.toOkHttp())).complete();
                } catch (IOException e) {
                    resolver.reject(e);
                }
            }
        }, callbackLooper);
    }

    public static class Builder {
        final String serverUrl;
        final String defaultLocale;
        final String locale;
        HttpClient httpClient;

        Builder(String serverUrl, String defaultLocale, String locale, HttpClient httpClient) {
            this.serverUrl = serverUrl;
            this.defaultLocale = defaultLocale;
            this.locale = locale;
            this.httpClient = httpClient;
        }

        /** A client given in the configuration replaces the default one; null keeps the default. */
        public Builder setHttpClient(HttpClient httpClient) {
            if (httpClient != null) {
                this.httpClient = httpClient;
            }
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
