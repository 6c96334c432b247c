/*
 * Turns a collection of article summaries into Category items in the collection's iteration order,
 * asking a Ranker for each item's display position; constant builds a Ranker that ignores its
 * inputs and returns one fixed value.
 */
package com.salesforce.android.knowledge.ui.article;

import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.ArticleIconProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemFactory {

    public static Ranker constant(final int rank) {
        return new Ranker() {
            @Override
            public int rank(ArticleSummary article, int position) {
                return rank;
            }
        };
    }

    public static List<Category> toItems(
            Collection<? extends ArticleSummary> topArticles,
            Ranker ranker,
            ArticleIconProvider resolver
    ) {
        List<Category> list = new ArrayList<>(topArticles.size());
        int position = 0;
        for (ArticleSummary article : topArticles) {
            // The rank, not the loop index, becomes the Category position, so with constant(3)
            // every item gets position 3.
            list.add(Category.create(article, ranker.rank(article, position), resolver));
            position++;
        }

        return list;
    }
}
