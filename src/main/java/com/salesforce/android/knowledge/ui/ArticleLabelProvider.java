package com.salesforce.android.knowledge.ui;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.model.Article;

/**
 * Provide the label to be used for an Article.
 */
public interface ArticleLabelProvider {
    /**
     * Return the label for the supplied Article.
     * @param article the Article whose label is required.
     * @return A String to use for the label.
     */
    @NonNull
    String getLabel(@NonNull Article article);
}
