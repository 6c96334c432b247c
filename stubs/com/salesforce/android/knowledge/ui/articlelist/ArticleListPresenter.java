// Stand-in for the customer-service SDK's knowledge UI (not served): what the article list screen of a
// category asks of its presenter: its rows, the next page, and the toolbar's search and up actions.
package com.salesforce.android.knowledge.ui.articlelist;

import com.salesforce.android.knowledge.ui.base.ToolbarListener;
import com.salesforce.android.knowledge.ui.delegate.articlelist.ArticleListAdapter;

public interface ArticleListPresenter extends ToolbarListener<ArticleListView>, ArticleListAdapter.Listener {
    void loadMore();
}
