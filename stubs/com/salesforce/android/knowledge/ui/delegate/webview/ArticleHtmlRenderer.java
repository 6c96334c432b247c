// Stand-in for the customer-service SDK's knowledge UI (not served): the HTML page of an article: its title and summary from the
// app's providers, then each content field.
package com.salesforce.android.knowledge.ui.delegate.webview;

import android.content.Context;
import android.text.TextUtils;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.ui.ArticleDescriptionProvider;
import com.salesforce.android.knowledge.ui.ArticleLabelProvider;

public class ArticleHtmlRenderer {
    private final ArticleLabelProvider labelProvider;
    private final ArticleDescriptionProvider descriptionProvider;

    ArticleHtmlRenderer(ArticleLabelProvider labelProvider, ArticleDescriptionProvider descriptionProvider) {
        this.labelProvider = labelProvider;
        this.descriptionProvider = descriptionProvider;
    }

    public static ArticleHtmlRenderer create(Context context, ArticleDetails details,
            ArticleLabelProvider labelProvider, ArticleDescriptionProvider descriptionProvider) {
        return new ArticleHtmlRenderer(labelProvider, descriptionProvider);
    }

    /** Field values are the article's own HTML and go in as they are; title and summary are escaped. */
    public String render(ArticleDetails details) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        html.append("<h1>").append(TextUtils.htmlEncode(labelProvider.getLabel(details))).append("</h1>");
        html.append("<p>").append(TextUtils.htmlEncode(descriptionProvider.getDescription(details))).append("</p>");
        for (ArticleDetails.Field field : details.getFields()) {
            if (field.getValue() != null) {
                html.append("<div>").append(field.getValue()).append("</div>");
            }
        }
        return html.append("</body></html>").toString();
    }
}
