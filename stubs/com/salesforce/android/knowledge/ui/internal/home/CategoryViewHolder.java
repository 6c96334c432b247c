// Stand-in for the customer-service SDK's knowledge UI (not served): a category row of the knowledge
// home: its label, and while it is open its first articles and a "see more" link.
package com.salesforce.android.knowledge.ui.internal.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;

class CategoryViewHolder extends RecyclerView.ViewHolder {
    private final HomeListener listener;
    private final TextView label;
    private final ViewGroup articles;
    private final View seeMore;

    CategoryViewHolder(View itemView, HomeListener listener) {
        super(itemView);
        this.listener = listener;
        label = itemView.findViewById(R.id.knowledge_category_label);
        articles = itemView.findViewById(R.id.knowledge_category_articles);
        seeMore = itemView.findViewById(R.id.knowledge_category_see_more);
    }

    void bind(final Category category, boolean open, ArticleList content) {
        label.setText(category.getLabel());
        label.setOnClickListener(view -> listener.selectCategory(category));
        setSelected(listener.isSelected(category));
        articles.removeAllViews();
        if (open && content != null) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (final Article article : content.getArticles()) {
                ArticleItemView row = (ArticleItemView) inflater.inflate(R.layout.knowledge_article_item, articles, false);
                row.bind(article, listener.getIcon(article));
                row.setOnClickListener(view -> listener.handleEvent(article));
                articles.addView(row);
            }
        }
        seeMore.setVisibility(open ? View.VISIBLE : View.GONE);
        seeMore.setOnClickListener(view -> listener.onCategoryClick(category));
    }

    void setSelected(boolean selected) {
        itemView.setSelected(selected);
    }
}
