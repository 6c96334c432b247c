/*
 * Declares what the home presenter asks of its screen: show one numbered state, replace the
 * category list, and expand or collapse one category.
 */
package com.salesforce.android.knowledge.ui.internal.home;

import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.ui.delegate.ContextProvider;
import com.salesforce.android.knowledge.ui.article.Category;

import java.util.List;

/**
 * Interface to display home data.
 */
public interface HomeView extends ContextProvider {
    /**
     * State codes: 0 = progress, 1 = category list, 3 = error, 4 = network error.
     */
    void showState(int state);

    void setCategories(List<Category> categories);

    void deselectCategory(Category category);

    void selectCategory(Category category, ArticleList articleList);
}
