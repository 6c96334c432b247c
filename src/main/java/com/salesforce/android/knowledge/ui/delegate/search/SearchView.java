package com.salesforce.android.knowledge.ui.delegate.search;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.delegate.ContextProvider;

import java.util.List;

/**
 * This interface is to specifically share and standardize with the view the valid states
 */
interface SearchView extends ContextProvider {

    /**
     * States: 0 help, 1 no results, 2 results, 3 error, 4 loading.
     */
    void showState(int state);


    /**
     * Controls whether further pages may be requested from the list.
     */
    void setHasMore(boolean hasMorePages);

    void clearResults();

    void showResults(List<Article> results);

    /**
     * Restores the query shown in the input when a view is attached.
     */
    void setQueryText(CharSequence query);
}
