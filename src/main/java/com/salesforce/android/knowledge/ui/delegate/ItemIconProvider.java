/*
 * Wraps an optional ArticleIconProvider so that a missing provider, or a provider returning null,
 * gives a null icon, and any returned drawable is a separate mutable copy.
 */
package com.salesforce.android.knowledge.ui.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;

import androidx.annotation.Nullable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.ArticleIconProvider;

public class ItemIconProvider implements ArticleIconProvider {
    private final ArticleIconProvider provider;

    private ItemIconProvider(ArticleIconProvider provider) {
        this.provider = provider;
    }

    public static ItemIconProvider create(ArticleIconProvider iconProvider) {
        return new ItemIconProvider(iconProvider);
    }

    @Nullable
    @Override
    public Drawable getArticleIcon(Context context, Article article) {
        // With no wrapped provider the result is null rather than an exception.
        Drawable drawable =  provider != null
                ? provider.getArticleIcon(context, article)
                : null;

        if (drawable != null) {
            // A new drawable built from the constant state, then mutated, gets its own state, so
            // tinting or filtering one list item's icon leaves the provider's drawable and other
            // items unchanged.
            ConstantState constantState = drawable.getConstantState();
            return constantState.newDrawable().mutate();
        }

        return drawable;
    }

    @Nullable
    @Override
    public Drawable getCategoryIcon(Context context, ArticleSummary categorySummary) {
        Drawable drawable = provider != null
                ? provider.getCategoryIcon(context, categorySummary)
                : null;

        // Same copy-and-mutate step as for article icons, for the same reason.
        if (drawable != null) {
            ConstantState constantState = drawable.getConstantState();
            return constantState.newDrawable().mutate();
        }

        return drawable;
    }
}
