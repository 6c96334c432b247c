/*
 * Holds the icon and article shown in the minimized view, handing out the article's title and
 * summary as the view's title and description.
 */
package com.salesforce.android.knowledge.ui.feedback;

import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.core.model.Article;

public class MinimizedData {
    final Drawable icon;
    final Article article;

    private MinimizedData(Drawable icon, Article article) {
        this.icon = icon;
        this.article = article;
    }

    /**
     * A null icon is stored as null, which the minimized view uses to hide its image.
     */
    public static MinimizedData create(Drawable icon, Article article) {
        // Work on a mutable copy so the original Drawable is left untouched
        Drawable d = icon != null ? icon.getConstantState().newDrawable().mutate() : icon;
        return new MinimizedData(d, article);
    }

    public String getDescription() {
        return article.getSummary();
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return article.getTitle();
    }
}
