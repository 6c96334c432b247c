// Stand-in for the customer-service SDK's knowledge UI (not served): a list of articles (a category's
// articles, search results), with a loading row at the end while more pages can come. It shows the
// list it is given, so refresh() shows that list's changes.
package com.salesforce.android.knowledge.ui.delegate.articlelist;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;
import com.salesforce.android.knowledge.ui.model.AdapterDelegate;
import java.util.Collections;
import java.util.List;

public class ArticleListAdapter extends AdapterDelegate<RecyclerView.ViewHolder> {
    public interface Listener {
        void onResultSelected(Article article);

        Drawable getResultIcon(Article article);
    }

    private final Listener listener;
    private List<Article> articles = Collections.emptyList();
    private boolean hasMore;

    public ArticleListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
        refresh();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        refresh();
    }

    @Override
    public int getItemCount() {
        return articles.size() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < articles.size() ? 0 : 1;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final Article article = articles.get(position);
            ArticleItemView row = (ArticleItemView) holder.itemView;
            row.bind(article, listener.getResultIcon(article));
            row.setOnClickListener(view -> listener.onResultSelected(article));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == 0 ? R.layout.knowledge_article_item : R.layout.knowledge_list_loading_item;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
    }
}
