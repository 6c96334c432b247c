/*
 * Presenter contract for search input and paging, also serving as the list adapter's listener for
 * selection and icons.
 */
package com.salesforce.android.knowledge.ui.delegate.search;

import com.salesforce.android.knowledge.ui.delegate.articlelist.ArticleListAdapter;
import com.salesforce.android.knowledge.ui.navigation.Presenter;

public interface SearchPresenter extends Presenter<SearchView>, ArticleListAdapter.Listener {
    void search(CharSequence text);

    void loadMore();
}
