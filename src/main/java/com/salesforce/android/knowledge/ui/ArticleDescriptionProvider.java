package com.salesforce.android.knowledge.ui;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.model.Article;

/**
 * <p>Provide the description to be used for an Article.</p>
 */
public interface ArticleDescriptionProvider {
    /**
     * Return the description for the supplied Article.
     *
     * @param article The Article whose description is required.
     * @return A String to use for the description.
     */
    @NonNull
    String getDescription(@NonNull Article article);
}
