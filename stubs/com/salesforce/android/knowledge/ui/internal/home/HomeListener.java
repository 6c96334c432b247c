// Stand-in for the customer-service SDK's knowledge UI (not served): what the knowledge home screen and
// its category rows ask of their presenter.
package com.salesforce.android.knowledge.ui.internal.home;

import android.graphics.drawable.Drawable;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.navigation.Presenter;

public interface HomeListener extends Presenter<HomeView> {
    /** A tap on a category: it opens or closes its first articles. */
    void selectCategory(Category category);

    boolean isSelected(Category category);

    /** A tap on "see more" under an open category. */
    void onCategoryClick(Category category);

    /** A tap on an article under an open category. */
    void handleEvent(Article article);

    Drawable getIcon(Article article);

    void onSearchClick();

    /** The close button. */
    void refresh();

    boolean isConnected();
}
