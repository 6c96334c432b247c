/*
 * Prefetches every image referenced in an article's rich-text fields into the encrypted offline
 * cache. prefetch runs a task that gets targets from RichTextImageExtractor, fetches each one
 * through RemoteClient and chains a write to OfflineResourceCache. The returned promise settles
 * when all of these do. A retryable target is first requested at its direct URL; a 401 or 503
 * there triggers one refetch at the URL from the HTML. Other failures produce a body-less result
 * that the write step logs and skips. The Builder shares one TaskRunner between the downloader and
 * its cache.
 */
package com.salesforce.android.knowledge.core.richtext;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.KnowledgeConfig;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.network.client.RemoteClient;
import com.salesforce.android.service.common.http.HttpConfig;
import com.salesforce.android.service.common.http.HttpException;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.async.Resolver;
import com.salesforce.android.service.common.utilities.functional.Function;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.threading.Task;
import com.salesforce.android.service.common.utilities.threading.TaskRunner;
import com.salesforce.android.service.common.utilities.threading.ThreadFactories;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

import okio.BufferedSource;

public class ResourceDownloader {
    protected static Logger LOG = LoggerFactory.getLogger(ResourceDownloader.class);
    protected final OfflineResourceCache cache;
    protected final RemoteClient remoteClient;
    protected final RichTextImageExtractor imageExtractor;
    protected final TaskRunner taskRunner;
    protected final Looper callbackLooper;
    /**
     * Storage settings from the core config; only the enabled flag is read here.
     */
    private final CacheConfig config;

    ResourceDownloader(Builder builder) {
        this.config = builder.coreConfig.getStorage();
        this.cache = builder.resourceCache;
        this.taskRunner = builder.taskRunner;
        this.remoteClient = builder.remoteClient;
        this.imageExtractor = builder.imageExtractor;
        this.callbackLooper = builder.looper;
    }

    /**
     * A retryable target that has not been refetched uses the direct API URL built by the
     * extractor. After a refetch is requested, and for plain targets, the URL found in the HTML is
     * used.
     */
    protected static HttpUrl resolveTarget(ResourceTarget target) {
        if (target instanceof RetryableResourceTarget) {
            RetryableResourceTarget retryable = (RetryableResourceTarget) target;
            if (!retryable.isRefetchRequested()) {
                return retryable.getDirectUrl();
            }
        }
        return target.getUrl();
    }

    /**
     * True only for an HttpException with status 401 or 503 on a retryable target whose refetch
     * flag is unset, so each target is retried at most once. For example, a 401 on the direct URL
     * gives true, a second 401 on the HTML URL gives false because the flag is set, and a 404
     * gives false.
     */
    protected static boolean shouldRetry(
            @NonNull Throwable throwable, @NonNull ResourceTarget target) {
        if (!(throwable instanceof HttpException)) {
            return false;
        }
        int httpStatus = ((HttpException) throwable).getCode();
        return (target instanceof RetryableResourceTarget)
                && !((RetryableResourceTarget) target).isRefetchRequested()
                && (httpStatus == 401
                || httpStatus == 503);
    }

    /**
     * Wrap the result stream in a ResourceResult so the URL it points to can be known.
     *
     * @param target the target that was fetched
     * @return a function pairing the fetched body with the original target
     */
    Function<BufferedSource, ResourceResult> wrapResponse(@NonNull ResourceTarget target) {
        return new Function<BufferedSource, ResourceResult>() {
            @Override
            public ResourceResult apply(BufferedSource value) {
                return new ResourceResult(target, value);
            }
        };
    }

    /**
     * Fetch and cache every resource that appears on the article.
     *
     * @param article The article whose resources should be prefetched and cached.
     * @return a Promise that resolves when all resources are fetched and written to disk.
     */
    public Promise<Void> prefetch(@NonNull final ArticleDetails article) {
        // When storage is disabled, this returns before the extractor or the network is touched.
        if (!config.isEnabled()) {
            return Deferred.resolvedEmpty();
        }
        // The returned promise is Deferred.all over a list holding only this deferred. It settles
        // when the fetch task's listeners finish or fail it.
        final Deferred<Void> cacheDeferred = Deferred.create();
        List<Promise<Void>> deferredList = new LinkedList<>();
        deferredList.add(cacheDeferred);
        taskRunner.execute(createFetchTask(article), callbackLooper)
                .onSuccess(new Promise.SuccessListener() {
                    @Override
                    public void succeeded(Promise<?> originalPromise) {
                        cacheDeferred.finish();
                    }
                })
                .onFailure(new Promise.FailureListener() {
                    @Override
                    public void failed(Promise<?> originalPromise, Throwable error) {
                        cacheDeferred.fail(error);
                    }
                });
        return Deferred.all(deferredList);
    }

    /**
     * Targets are extracted when the task runs, not when prefetch is called. Every fetch-and-write
     * chain is then started together, and their combined promise is forwarded to the resolver.
     */
    Task<Void> createFetchTask(final ArticleDetails article) {
        return new Task<Void>() {
            @Override
            public void execute(@NonNull Resolver<Void> resolver) {
                List<ResourceTarget> imageTargets = imageExtractor.extractAll(article);
                List<Promise<Void>> inFlight = new LinkedList<>();
                for (ResourceTarget target : imageTargets) {
                    LOG.debug("Fetching {}", target);
                    // flatMap starts the write only after the fetch resolves, so each promise in
                    // inFlight covers both the network and the disk step.
                    Promise<Void> cacheStep = fetchTarget(target).flatMap(createCacheStep());
                    inFlight.add(cacheStep);
                }
                Deferred.all(inFlight).forwardTo(resolver);
            }
        };
    }

    /**
     * Each failure branch still settles the deferred with a value. Success pairs the body with the
     * target. A retryable failure sets the flag and forwards a second fetch into the same
     * deferred. Any other failure gives a result with a null body so the write step can skip it.
     */
    Promise<ResourceResult> fetchTarget(@NonNull final ResourceTarget target) {
        final Deferred<ResourceResult> deferred = Deferred.create();
        // Computed on each call, so the recursive retry switches to the HTML URL once the flag is
        // set.
        HttpUrl fetchedUrl = resolveTarget(target);
        remoteClient.fetch(fetchedUrl, callbackLooper)
                .map(extractBodySource())
                .map(wrapResponse(target))
                .onValue(new Promise.ValueListener<ResourceResult>() {
                    @Override
                    public void accept(Promise<?> originalPromise, ResourceResult result) {
                        deferred.setValue(result);
                    }
                })
                .onSuccess(new Promise.SuccessListener() {
                    @Override
                    public void succeeded(Promise<?> originalPromise) {
                        deferred.finish();
                    }
                })
                .onFailure(new Promise.FailureListener() {
                    @Override
                    public void failed(Promise<?> originalPromise, Throwable error) {
                        // The flag is set before recursing, which both redirects resolveTarget and
                        // makes shouldRetry false on the next failure, limiting the chain to two
                        // requests.
                        if (shouldRetry(error, target)) {
                            ((RetryableResourceTarget) target).setRefetchRequested(true);
                            fetchTarget(target).forwardTo(deferred);
                        } else {
                            // forward the resource URL to abort caching the image.
                            ResourceResult result = new ResourceResult(target, null);
                            deferred.setValue(result);
                            deferred.finish();
                        }
                    }
                });
        return deferred;
    }

    public OfflineResourceCache getCache() {
        return cache;
    }

    /**
     * Passes on the body's source unread; writeResource later drains and closes it on the task
     * runner.
     */
    Function<HttpResponse, BufferedSource> extractBodySource() {
        return new Function<HttpResponse, BufferedSource>() {
            @Override
            public BufferedSource apply(HttpResponse value) {
                return value.body().source();
            }
        };
    }

    /**
     * Returns a promise per result so flatMap can wait for the disk write on the task runner.
     */
    Function<ResourceResult, Promise<Void>> createCacheStep() {
        return new Function<ResourceResult, Promise<Void>>() {
            @Override
            public Promise<Void> apply(ResourceResult value) {
                return taskRunner.execute(createWriteTask(value));
            }
        };
    }

    /**
     * A null body, which comes from a failed fetch, completes without error, so one bad image does
     * not fail the whole prefetch. The boolean from writeResource is ignored.
     */
    Task<Void> createWriteTask(final ResourceResult fetchResult) {
        return new Task<Void>() {
            @Override
            public void execute(@NonNull Resolver<Void> resolver) {
                if (fetchResult.getBody() == null) {
                    LOG.error("Unable to cache {}", fetchResult.getUrl());
                    resolver.complete();
                    return;
                }
                try {
                    // The key is the target's HTML URL string, not the URL actually requested, so
                    // a read using the URL in the article finds the entry whichever URL served it.
                    cache.writeResource(fetchResult.getUrl(), fetchResult.getBody());
                } catch (Throwable throwable) {
                    resolver.reject(throwable);
                }
                resolver.complete();
            }
        };
    }

    /**
     * context, coreConfig and remoteClient are required; build supplies defaults for the rest.
     */
    public static class Builder {
        protected Context context;
        protected HttpConfig httpConfig;
        protected OfflineResourceCache resourceCache;
        protected RemoteClient remoteClient;
        protected RichTextImageExtractor imageExtractor;
        protected KnowledgeConfig coreConfig;
        protected TaskRunner taskRunner;
        protected Looper looper;

        public Builder setCoreConfig(@NonNull KnowledgeConfig coreConfig) {
            this.coreConfig = coreConfig;
            return this; // fluent api
        }

        public Builder setHttpConfig(HttpConfig httpConfig) {
            this.httpConfig = httpConfig;
            return this; // fluent api
        }

        public Builder setRemoteClient(RemoteClient remoteClient) {
            this.remoteClient = remoteClient;
            return this; // fluent api
        }

        public Builder setContext(@NonNull Context context) {
            this.context = context;
            return this; // fluent api
        }

        public ResourceDownloader build() {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(coreConfig);
            Preconditions.checkNotNull(remoteClient);

            // Created before the cache so that both share this pool.
            if (taskRunner == null) {
                taskRunner = new TaskRunner(Executors.newFixedThreadPool(coreConfig.getStorage().getThreadCount(),
                        ThreadFactories.create()));
            }
            // The default cache uses coreConfig's storage settings and the same task runner; it is
            // built here but not initialized.
            if (resourceCache == null) {
                this.resourceCache = new OfflineResourceCache.Builder()
                        .setContext(this.context)
                        .setConfig(coreConfig.getStorage())
                        .setHttpConfig(httpConfig)
                        .setTaskRunner(taskRunner)
                        .build();
            }
            if (imageExtractor == null) {
                imageExtractor = new RichTextImageExtractor(coreConfig.getServerUrl());
            }
            // Defaults to the building thread's looper and prepares one on threads that have none;
            // the check is needed because Looper.prepare throws if the thread already has a
            // looper.
            if (looper == null) {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                looper = Looper.myLooper();
            }
            return new ResourceDownloader(this);
        }
    }
}
