package com.salesforce.android.knowledge.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleSummary;

/**
 * <p>Provide an icon to be used for an Article or Category.</p>
 */
public interface ArticleIconProvider {
    /**
     * <p>Return an icon to use for the supplied Category.
     *
     * <p>A null Drawable means no icon.
     */
    @Nullable
    Drawable getCategoryIcon(@NonNull Context context, @NonNull ArticleSummary category);

    /**
     * <p>Return an icon to use for the supplied article.
     *
     * <p>A null Drawable means no icon.
     */
    @Nullable
    Drawable getArticleIcon(@NonNull Context context, @NonNull Article article);
}
