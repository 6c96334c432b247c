/*
 * Wraps an optional ArticleLabelProvider so callers get a label that is never null: a missing
 * provider or a null label yields an empty string.
 */
package com.salesforce.android.knowledge.ui.delegate;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.ArticleLabelProvider;

public class NullSafeTitleProvider implements ArticleLabelProvider {
    private final ArticleLabelProvider provider;

    private NullSafeTitleProvider(ArticleLabelProvider provider) {
        this.provider = provider;
    }

    public static NullSafeTitleProvider create(ArticleLabelProvider titleProvider) {
        return new NullSafeTitleProvider(titleProvider);
    }

    @Override
    public String getLabel(Article article) {
        // Either a null provider or a null label from it falls through to the empty string.
        if (provider != null) {
            String providedTitle = provider.getLabel(article);
            if (providedTitle != null) {
                return providedTitle;
            }
        }

        return "";
    }
}
