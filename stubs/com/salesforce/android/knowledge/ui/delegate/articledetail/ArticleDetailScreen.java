// Stand-in for the customer-service SDK's knowledge UI (not served): the article screen, a toolbar over
// the article's page, with loading and error views.
package com.salesforce.android.knowledge.ui.delegate.articledetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.ui.ArticleConfiguration;
import com.salesforce.android.knowledge.ui.ArticleWebView;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.base.ToolbarController;

public class ArticleDetailScreen extends ToolbarController {
    private final ArticleDetailPresenter presenter;
    private View rootView;
    private ArticleWebView articleView;

    private ArticleDetailScreen(ArticleDetailPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    public static ArticleDetailScreen create(ArticleDetailPresenter presenter) {
        return new ArticleDetailScreen(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.knowledge_fragment_article_detail, container, false);
        articleView = rootView.findViewById(R.id.knowledge_article_detail_body);
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView(this);
    }

    @Override
    public Toolbar getToolbar() {
        return rootView.findViewById(R.id.knowledge_article_detail_toolbar);
    }

    void setTitle(String title) {
        getToolbar().setTitle(title);
    }

    /** 0 loading, 1 the article, 3 an error. */
    void setState(int state) {
        rootView.findViewById(R.id.knowledge_indeterminate_progress).setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        articleView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        rootView.findViewById(R.id.knowledge_error).setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    void showArticle(ArticleDetails details, ArticleConfiguration config, ArticleWebView.LinkListener links) {
        articleView.setOnLinkSelectedListener(links);
        articleView.loadArticle(details, config);
        setState(1);
    }
}
