/*
 * Describes the display a category presenter drives: an integer screen state, the header image and
 * title, and the articles, subcategories and next-page flag to show. The two parent interfaces add
 * a Context and home icon control.
 */
package com.salesforce.android.knowledge.ui.category;

import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.base.HomeIconListener;
import com.salesforce.android.knowledge.ui.delegate.ContextProvider;

import java.util.List;

public interface CategoryView extends ContextProvider, HomeIconListener {

    /**
     * Takes the state code refresh picks; for the list state, CategoryListPresenter calls setData
     * first.
     */
    void setState(int state);

    void setHeaderImage(Drawable icon);

    void setTitle(String title);

    void setData(List<Article> articles, List<Category> categories, boolean hasNextPage);

}
