// Stand-in for the customer-service SDK's knowledge UI (not served): what the presenter of a category's
// article list shows on its screen.
package com.salesforce.android.knowledge.ui.articlelist;

import android.graphics.drawable.Drawable;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.base.HomeIconListener;
import com.salesforce.android.knowledge.ui.delegate.ContextProvider;
import java.util.List;

public interface ArticleListView extends ContextProvider, HomeIconListener {
    /** 1 the list, 2 an empty category, 3 an error. */
    void setState(int state);

    void setTitle(String title);

    void setHeaderImage(Drawable icon);

    /** The list is the presenter's own; clearList shows it again after it changed. */
    void setArticles(List<Article> articles);

    void clearList();

    void setShowMore(boolean showMore);
}
