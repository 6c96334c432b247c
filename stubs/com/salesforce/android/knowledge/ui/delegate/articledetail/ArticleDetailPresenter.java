// Stand-in for the customer-service SDK's knowledge UI (not served): the presenter of the article screen.
package com.salesforce.android.knowledge.ui.delegate.articledetail;

import com.salesforce.android.knowledge.ui.base.ToolbarListener;

public interface ArticleDetailPresenter extends ToolbarListener<ArticleDetailScreen> {
}
