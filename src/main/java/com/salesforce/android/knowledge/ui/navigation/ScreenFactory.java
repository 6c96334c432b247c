/*
 * Maps a presenter to the fragment that displays it by checking its type, one branch per presenter
 * kind that Navigator pushes. The first matching instanceof check wins, so their order decides the
 * result if a presenter implements more than one of these types. A presenter of any other type
 * raises IllegalArgumentException.
 */
package com.salesforce.android.knowledge.ui.navigation;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;
import com.salesforce.android.knowledge.ui.delegate.articledetail.ArticleDetailPresenter;
import com.salesforce.android.knowledge.ui.delegate.articledetail.ArticleDetailScreen;
import com.salesforce.android.knowledge.ui.articlelist.ArticleListFragment;
import com.salesforce.android.knowledge.ui.articlelist.ArticleListPresenter;
import com.salesforce.android.knowledge.ui.category.CategoryPresenter;
import com.salesforce.android.knowledge.ui.category.CategoryScreen;
import com.salesforce.android.knowledge.ui.delegate.search.SearchFragment;
import com.salesforce.android.knowledge.ui.delegate.search.SearchPresenter;
import com.salesforce.android.knowledge.ui.internal.home.HomeFragment;
import com.salesforce.android.knowledge.ui.internal.home.HomeListener;

public class ScreenFactory {
    public BaseKnowledgeFragment createScreen(Context context, Presenter<?> presenter) {
        // Home is matched by the HomeListener interface rather than by a presenter class.
        if (presenter instanceof HomeListener) {
            return HomeFragment.create(context, (HomeListener) presenter);
        } else if (presenter instanceof ArticleDetailPresenter) {
            return ArticleDetailScreen.create((ArticleDetailPresenter) presenter);
        } else if (presenter instanceof ArticleListPresenter) {
            return ArticleListFragment.create(context, (ArticleListPresenter) presenter);
        } else if (presenter instanceof CategoryPresenter) {
            return CategoryScreen.create((CategoryPresenter) presenter);
        } else if (presenter instanceof SearchPresenter) {
            SearchPresenter searchPresenter = (SearchPresenter) presenter;
            // The search screen alone also receives the system InputMethodManager, looked up from
            // the given context.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            return SearchFragment.newInstance(context, searchPresenter, imm);
        }

        throw new IllegalArgumentException("Unknown Presenter type");
    }
}
