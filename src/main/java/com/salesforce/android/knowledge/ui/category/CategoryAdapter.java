/*
 * Lays out one category screen as a single RecyclerView sequence: the articles first, then a
 * show-more row when showMore is set, then a header and the subcategories when there are any.
 * getItemViewType maps each position to view types 0 to 3, createViewHolder builds the matching
 * holder with the presenter, and bindViewHolder fills only the article and subcategory rows. The
 * setters replace the backing lists or toggle the show-more row, then notify the wrapped
 * RecyclerView.Adapter.
 */
package com.salesforce.android.knowledge.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.model.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts a category's articles and subcategories to the RecyclerView.Adapter that display them
 */
class CategoryAdapter extends AdapterDelegate<RecyclerView.ViewHolder> {

    private final CategoryPresenter presenter;
    private boolean showMore = false;

    private final List<Article> articles = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();

    private CategoryAdapter(CategoryPresenter controller) {
        this.presenter = controller;
    }

    static CategoryAdapter create(CategoryPresenter controller) {
        return new CategoryAdapter(controller);
    }

    /**
     * Gives the position of the first subcategory row, which comes after the articles, the header
     * and any show-more row. Example: 3 articles with showMore give 5, so position 5 binds
     * categories.get(0).
     */
    private int getArticleOffset() {
        if (showMore) {
            return articles.size() + 2;
        } else {
            return articles.size() + 1;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 articles, showMore and 2 categories give 3 + 2 + 1 + 1 = 7 rows: articles at
        // 0 to 2, show-more at 3, header at 4, categories at 5 and 6. With no categories the
        // header is not counted.
        int count = articles.size() + categories.size();
        if (showMore) {
            count++;
        }
        if (categories.size() > 0) {
            count++;
        }
        return count;
    }

    // View types: 0 = article, 1 = show more, 2 = header, 3 = category
    @Override
    public int getItemViewType(int position) {
        if (position < articles.size()) {
            return 0;

        } else if ((position == articles.size() && showMore)) {
            return 1;

        } else if (position == articles.size() || (position == articles.size() + 1 && showMore)) {
            // The header comes right after the articles, or one row later when the show-more row
            // takes that slot.
            return 2;

        } else {
            return 3;
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Show-more and header holders get the presenter when they are created and are not bound
        // here.
        switch (getItemViewType(position)) {
            case 3:
                ((CategoryViewHolder.SubcategoryHolder) holder).bind(categories.get(position - getArticleOffset()));
                break;

            case 0:
                ((CategoryViewHolder.ArticleHolder) holder).bind(articles.get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View showMore = inflater.inflate(R.layout.knowledge_cd_showmore_item, parent, false);
                return new CategoryViewHolder.ShowMoreHolder(presenter, showMore);

            case 2:
                View header = inflater.inflate(R.layout.knowledge_cd_category_header, parent, false);
                return new CategoryViewHolder.HeaderHolder(presenter, header);

            case 0:
                return CategoryViewHolder.createArticleHolder(presenter, inflater, parent);

            case 3:
                return CategoryViewHolder.createSubcategoryHolder(presenter, inflater, parent);

            default:
                // Any view type outside 0 to 3 throws.
                throw new IllegalArgumentException("Unknown viewType");
        }
    }

    /**
     * Copies the given elements into the held list, then redraws every row.
     */
    void setArticles(List<Article> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        getAdapter().notifyDataSetChanged();
    }

    void setCategories(List<Category> categories) {
        if (categories.size() == 0) {
            // Empty updates keep the current categories.
            return;
        }

        this.categories.clear();
        this.categories.addAll(categories);
        getAdapter().notifyDataSetChanged();
    }

    void setShowMore(boolean showMore) {
        if (this.showMore && !showMore) {
            this.showMore = false;
            // Only a real change is notified, as one row at articles.size(), where the show-more
            // row sits; setting the same value again does nothing.
            getAdapter().notifyItemRangeRemoved(articles.size(), 1);

        } else if (!this.showMore && showMore) {
            this.showMore = true;
            getAdapter().notifyItemRangeInserted(articles.size(), 1);
        }
    }
}
