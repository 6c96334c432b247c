// Stand-in for the customer-service SDK's knowledge core (not served): an article with its content, as the article screen shows it.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface ArticleDetails extends Article {
    /** The article type, whose rich-text fields hold the content. */
    String getObjectName();

    List<Field> getFields();

    interface Field {
        String getName();

        String getLabel();

        String getValue();
    }
}
