package com.salesforce.android.knowledge.ui.article;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.ArticleIconProvider;

/**
 * Category for use in a group of categories list
 */
public class Category implements ArticleSummary {
    private final String name;
    private final String label;

    // Used for creating sorts, distinct from position, used for initial ordering, or ranking.
    private final int sortOrder;

    // Position when displaying in a group view
    private final int position;

    private final ArticleIconProvider iconResolver;

    /**
     * Name, label and sort order are copied once, so later changes to the source are not seen.
     * ItemFactory passes the ranker's value as position, not the list index.
     */
    protected Category(ArticleSummary source, int position, ArticleIconProvider iconResolver) {
        this.name = source.getName();
        this.label = source.getLabel();
        this.sortOrder = source.getSortOrder();

        this.position = position;
        this.iconResolver = iconResolver;
    }

    public static Category create(ArticleSummary source, int position, ArticleIconProvider iconResolver) {
        return new Category(source, position, iconResolver);
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public int getPosition() {
        return position;
    }

    /**
     * @param context current context to help resolve an icon
     * @return {@link Drawable} for the corresponding {@link Category}
     */
    public Drawable getIcon(Context context) {
        // Resolved on every call through the provider; an empty category has no provider and fails
        // here.
        return iconResolver.getCategoryIcon(context, this);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Creates an empty category.
     */
    protected Category() {
        // Empty category: null name, label and provider, with zero sort order and position.
        // getIcon() must not be called on it.
        name = null;
        label = null;
        sortOrder = 0;
        position = 0;
        iconResolver = null;
    }
}
