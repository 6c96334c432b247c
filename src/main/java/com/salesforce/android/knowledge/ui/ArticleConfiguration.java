package com.salesforce.android.knowledge.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.ui.delegate.NullSafeSummaryProvider;
import com.salesforce.android.knowledge.ui.delegate.NullSafeTitleProvider;
import com.salesforce.android.knowledge.ui.webview.ForwardingWebViewListener;

/**
 * {@code ArticleConfiguration} holds what an {@link ArticleWebView} uses to present an article.
 */
public class ArticleConfiguration {
    final KnowledgeApi knowledge;
    final ArticleLabelProvider labelProvider;
    final ArticleDescriptionProvider descriptionProvider;
    final ArticleWebView.ResourceErrorListener errorListener;


    /**
     * When created through build(), the providers and the error listener have already been wrapped
     * and are never null.
     */
    ArticleConfiguration(ArticleConfigBuilder builder) {
        this.knowledge = builder.knowledge;
        this.labelProvider = builder.labelProvider;
        this.descriptionProvider = builder.descriptionProvider;
        this.errorListener = builder.errorListener;
    }

    @NonNull
    public ArticleLabelProvider getLabelProvider() {
        return labelProvider;
    }

    @NonNull
    public ArticleDescriptionProvider getDescriptionProvider() {
        return descriptionProvider;
    }

    @NonNull
    public KnowledgeApi getKnowledge() {
        return knowledge;
    }

    @Nullable
    public ArticleWebView.ResourceErrorListener getErrorListener() {
        return errorListener;
    }

    /**
     * Builds a {@link ArticleConfiguration}
     */
    public static class ArticleConfigBuilder {
        ArticleLabelProvider labelProvider;
        ArticleDescriptionProvider descriptionProvider;
        ArticleWebView.ResourceErrorListener errorListener;
        KnowledgeApi knowledge;

        /**
         * The KnowledgeApi is required; ArticleWebView takes the server URL and the store's
         * resource loader from it.
         */
        public ArticleConfigBuilder(@NonNull KnowledgeApi knowledge) {
            this.knowledge = knowledge;
        }

        /**
         * Builds the ArticleConfiguration from this builder
         *
         * @return the created ArticleConfiguration.
         */
        @NonNull
        public ArticleConfiguration build() {
            // The builder's own fields are overwritten with null-safe wrappers. This keeps the
            // @NonNull getters true even when no provider was set.
            this.labelProvider = NullSafeTitleProvider.create(labelProvider);
            this.descriptionProvider = NullSafeSummaryProvider.create(descriptionProvider);
            // Always wrapped, so a built configuration never returns a null error listener.
            this.errorListener = new ForwardingWebViewListener(errorListener);
            return new ArticleConfiguration(this);
        }

        /**
         * The {@link ArticleLabelProvider} for determining each Article's
         * label for display.
         *
         * @param labelProvider  the delegate.
         * @return this builder
         */
        @NonNull
        public ArticleConfigBuilder setLabelProvider(@Nullable ArticleLabelProvider labelProvider) {
            // null is accepted here; build() substitutes a wrapper.
            this.labelProvider = labelProvider;
            return this;
        }

        /**
         * The {@link ArticleDescriptionProvider} for determining each Article's
         * short description for display.
         *
         * @param descriptionProvider the delegate.
         * @return this builder
         */
        @NonNull
        public ArticleConfigBuilder setDescriptionProvider(
                @Nullable ArticleDescriptionProvider descriptionProvider) {
            this.descriptionProvider = descriptionProvider;
            return this;
        }
    }
}
