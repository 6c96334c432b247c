// Stand-in for the customer-service SDK's knowledge UI (not served): an open knowledge base session
// that the app launches, listens to and closes.
package com.salesforce.android.knowledge.ui;

import android.app.Activity;
import com.salesforce.android.knowledge.core.KnowledgeApi;

public interface KnowledgeSession {
    void launch(Activity activity);

    void close();

    void addListener(Listener listener);

    KnowledgeApi getApi();

    ArticleLabelProvider getLabelProvider();

    ArticleDescriptionProvider getDescriptionProvider();

    interface Listener {
        void onClosed();
    }
}
