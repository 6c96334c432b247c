/*
 * Lists the calls a category screen makes into its presenter: opening an article, this category's
 * article list or a subcategory, and fetching an article icon, on top of the ToolbarListener calls
 * typed to CategoryView.
 */
package com.salesforce.android.knowledge.ui.category;

import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.base.ToolbarListener;

public interface CategoryPresenter extends ToolbarListener<CategoryView> {

    void openArticle(Article article);

    void openCategory();

    /**
     * Returns the icon for the given article; CategoryListPresenter needs an attached view to
     * answer it.
     */
    Drawable getArticleIcon(Article viewedArticleNumber);

    void openSubcategory(Category category);
}
