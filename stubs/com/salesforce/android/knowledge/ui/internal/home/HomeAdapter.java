// Stand-in for the customer-service SDK's knowledge UI (not served): the home screen's list, one row per
// category; an open category shows its first articles and a "see more" link under its label.
package com.salesforce.android.knowledge.ui.internal.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.model.AdapterDelegate;
import com.salesforce.android.service.common.utilities.functional.Optional;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends AdapterDelegate<CategoryViewHolder> {
    private final LayoutInflater inflater;
    private final HomeListener listener;
    private final List<Category> categories = new ArrayList<>();
    /** Open categories; the value is null while the category's articles are still loading. */
    private final Map<Category, ArticleList> open = new HashMap<>();

    private HomeAdapter(LayoutInflater inflater, HomeListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    public static HomeAdapter create(LayoutInflater inflater, HomeListener listener) {
        return new HomeAdapter(inflater, listener);
    }

    public void setCategories(List<Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        open.keySet().retainAll(categories);
        refresh();
    }

    public Optional<Integer> positionOf(Category category) {
        int position = categories.indexOf(category);
        return position < 0 ? Optional.<Integer>empty() : Optional.of(position);
    }

    public void expandCategory(Category category, ArticleList articles) {
        open.put(category, articles);
        getAdapter().notifyItemChanged(categories.indexOf(category));
    }

    public void collapseCategory(Category category) {
        open.remove(category);
        getAdapter().notifyItemChanged(categories.indexOf(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void bindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.bind(category, open.containsKey(category), open.get(category));
    }

    @Override
    public CategoryViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.knowledge_home_category_item, parent, false), listener);
    }
}
