/*
 * Turns a KnowledgeConfig into a KnowledgeSession for the self-help UI, either from an
 * already-held KnowledgeApi or by connecting a new SDK instance. Sections added through
 * addListener collect in one set that buildSource hands to each session. load logs analytics
 * first, then returns a promise that yields the session and logs again once it arrives.
 */
package com.salesforce.android.knowledge.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.core.KnowledgeSdk;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.functional.Function;

import java.util.HashSet;
import java.util.Set;

public class ArticleLoaderBuilder {
    /**
     * When non-null, load resolves at once from this API instead of connecting through the SDK.
     */
    KnowledgeApi preloadedKnowledge;
    /**
     * A set, so adding the same section twice registers it once.
     */
    final Set<SelfHelpSection> listeners = new HashSet<>();
    final KnowledgeConfig config;

    @UiThread
    private ArticleLoaderBuilder(@NonNull KnowledgeConfig config) {
        this.config = config;
    }

    @UiThread
    @NonNull
    public static ArticleLoaderBuilder create(@NonNull KnowledgeConfig config) {
        return new ArticleLoaderBuilder(config);
    }

    @UiThread
    @NonNull
    KnowledgeSession buildSource(@NonNull KnowledgeApi knowledge) {
        return KnowledgeContext.create(config, knowledge, listeners);
    }

    @UiThread
    @NonNull
    public Promise<KnowledgeSession> load(@NonNull Context context) {
        Analytics.logLoad(config.getKnowledgeConfiguration().getServerUrl(),
                config.getDataCategoryGroup(), config.getRootCategory(), preloadedKnowledge != null,
                config.getIconProvider() != null);

        Promise<KnowledgeSession> state;
        // Already resolved, so the onValue listener below fires without waiting on any network
        // step.
        if (preloadedKnowledge != null) {
            state = Deferred.resolved(buildSource(preloadedKnowledge));
        } else {
            // The session is built only after the connect promise delivers a KnowledgeApi.
            state = KnowledgeSdk.create(config.getKnowledgeConfiguration()).connect(context)
                    .map(new Function<KnowledgeApi, KnowledgeSession>() {
                        @NonNull
                        @Override
                        public KnowledgeSession apply(@NonNull final KnowledgeApi knowledge) {
                            return buildSource(knowledge);
                        }
                    });
        }
        // Runs on either branch; the promise itself is returned unchanged so callers can attach
        // their own listeners.
        state.onValue(new Promise.ValueListener<KnowledgeSession>() {
            @Override
            public void accept(@NonNull Promise<?> origin, @NonNull KnowledgeSession state) {
                Analytics.logLoaded();
            }
        });
        return state;
    }

    @UiThread
    @NonNull
    public ArticleLoaderBuilder addListener(@NonNull SelfHelpSection listener) {
        listeners.add(listener);
        // Returns this so calls can be chained before load.
        return this;
    }
}
