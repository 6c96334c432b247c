/*
 * Holds the rows of the category list: subcategory, show-more, header and article rows share one
 * base that keeps the bound item and the presenter. The adapter calls bind with the item for a
 * position; bind stores it and calls onBind, which each subclass overrides to fill its view. The
 * click listeners set in the constructors read the stored item and forward it to the presenter, so
 * a click reports whatever was bound last.
 */
package com.salesforce.android.knowledge.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;

public abstract class CategoryViewHolder<T> extends RecyclerView.ViewHolder {

    private final CategoryPresenter presenter;
    /**
     * Set only through bind; it stays null until the first bind, and clicks before then pass null
     * to the presenter.
     */
    T item;

    CategoryViewHolder(CategoryPresenter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
    }

    static ArticleHolder createArticleHolder(CategoryPresenter presenter, LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the root of this layout to be an ArticleItemView.
        final ArticleItemView articleItem = (ArticleItemView) inflater.inflate(R.layout.knowledge_article_item, parent,
                false);
        return new ArticleHolder(presenter, articleItem);
    }

    static SubcategoryHolder createSubcategoryHolder(CategoryPresenter presenter, LayoutInflater inflater, ViewGroup parent) {
        final View categoryItem = inflater.inflate(R.layout.knowledge_cd_category_item, parent, false);
        return new SubcategoryHolder(presenter, categoryItem);
    }

    T getItem() {
        return item;
    }

    CategoryPresenter getPresenter() {
        return presenter;
    }

    void bind(T item) {
        // The item is stored before onBind runs, so overrides can read it through getItem.
        this.item = item;
        onBind();
    }

    void onBind() {
        // No-op.
    }

    static class SubcategoryHolder extends CategoryViewHolder<Category> implements View.OnClickListener {

        public SubcategoryHolder(CategoryPresenter presenter, View itemView) {
            super(presenter, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        void onBind() {
            final Category category = getItem();
            ((TextView) itemView.findViewById(R.id.knowledge_category_category_label)).setText(category.getLabel());
        }

        @Override
        public void onClick(View v) {
            getPresenter().openSubcategory(getItem());
        }
    }

    /**
     * Has no item and sets no click listener, so its row does nothing when tapped.
     */
    static class ShowMoreHolder extends CategoryViewHolder<Void> {

        public ShowMoreHolder(CategoryPresenter presenter, View itemView) {
            super(presenter, itemView);
        }
    }

    static class HeaderHolder extends CategoryViewHolder<Void> implements View.OnClickListener {

        public HeaderHolder(CategoryPresenter presenter, View itemView) {
            super(presenter, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens the current category itself, since this holder binds no item.
            getPresenter().openCategory();
        }
    }

    static class ArticleHolder extends CategoryViewHolder<Article> implements View.OnClickListener {

        ArticleHolder(CategoryPresenter presenter, ArticleItemView itemView) {
            super(presenter, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        void onBind() {
            final Article article = getItem();
            ((ArticleItemView) itemView).bind(article, getPresenter().getArticleIcon(article));
        }

        @Override
        public void onClick(View v) {
            getPresenter().openArticle(getItem());
        }

    }
}
