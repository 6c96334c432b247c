package com.salesforce.android.knowledge.ui.article;

import com.salesforce.android.knowledge.core.model.ArticleSummary;

/**
 * Ranker interface used to provide ranking to a {@link Category}
 */
public interface Ranker {
    /**
     * Gives a priority value to a specific {@link ArticleSummary} used to determine where it should
     * be displayed based on all other items.
     *
     * @param article a specific article
     * @param position the current position of the provided article
     * @return the rank value to be displayed at
     */
    int rank(ArticleSummary article, int position);
}
