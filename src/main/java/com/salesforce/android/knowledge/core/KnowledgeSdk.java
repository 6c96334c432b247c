package com.salesforce.android.knowledge.core;

import android.content.Context;

import com.salesforce.android.knowledge.core.internal.database.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.impl.KnowledgeClientImpl;
import com.salesforce.android.knowledge.core.richtext.OfflineResourceCache;

import java.security.GeneralSecurityException;

/**
 * The entrance for the knowledge Sdk.
 */
public final class KnowledgeSdk {

    private final KnowledgeConfig config;

    private KnowledgeSdk(KnowledgeConfig config) {
        this.config = config;
    }

    /**
     * Creates a Knowledge Sdk from the given configuration information
     *
     * @param config configuration to the Knowledge base
     * @return a Knowledge Sdk
     */
    public static KnowledgeSdk create(KnowledgeConfig config) {
        return new KnowledgeSdk(config);
    }

    /**
     * Initialize the Knowledge Sdk. After the initialize, the offline data will be cleared.
     *
     * @param context the application context
     */
    public static void initialize(Context context) {
        // This database instance exists only to be cleared and is not kept. Offline data and
        // cached resources are wiped on every call.
        KnowledgeDatabase.Builder builder = KnowledgeDatabase.builder();
        builder.setContext(context);
        KnowledgeDatabase database = builder.build();
        database.clear();
        OfflineResourceCache.clearCache(context);
    }

    /**
     * Connects to the Knowledge Sdk given this context.
     *
     * @param context Context of the application.
     * @return promise of a Knowledge Sdk API
     */
    public com.salesforce.android.service.common.utilities.async.Promise<KnowledgeApi> connect(Context context) {
        try {
            final KnowledgeApi knowledgeApi = KnowledgeClientImpl.builder(config).build(context);
            // The init() result is mapped to the knowledgeApi built above, and the
            // OfflineResourceCache value is dropped. Callers get the API from the same chain that
            // runs the cache initialization.
            return knowledgeApi.getStore().getCache().init()
                    .map(new com.salesforce.android.service.common.utilities.functional.Function<OfflineResourceCache, KnowledgeApi>() {
                        @Override
                        public KnowledgeApi apply(OfflineResourceCache offlineResourceCache) {
                            return knowledgeApi;
                        }
                    });
        } catch (GeneralSecurityException e) {
            // A security failure while building the client is never thrown to the caller. It is
            // passed to b.x, and that result is returned instead.
            return com.salesforce.android.service.common.utilities.async.Deferred.failed(e);
        }
    }
}
