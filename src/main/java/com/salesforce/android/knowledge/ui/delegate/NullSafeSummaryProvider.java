/*
 * Wraps an optional ArticleDescriptionProvider so callers get a String description that is never
 * null, falling back to an empty string.
 */
package com.salesforce.android.knowledge.ui.delegate;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.ArticleDescriptionProvider;

public class NullSafeSummaryProvider implements ArticleDescriptionProvider {
    private final ArticleDescriptionProvider provider;

    private NullSafeSummaryProvider(ArticleDescriptionProvider provider) {
        this.provider = provider;
    }

    public static NullSafeSummaryProvider create(ArticleDescriptionProvider summaryProvider) {
        return new NullSafeSummaryProvider(summaryProvider);
    }

    @Override
    public String getDescription(Article article) {
        // A null provider and a provider returning null both reach the empty-string fallback
        // below.
        if (provider != null) {
            String providedSummary = provider.getDescription(article);
            if (providedSummary != null) {
                return providedSummary;
            }
        }

        // An empty string lets callers set text without null checks.
        return "";
    }
}
