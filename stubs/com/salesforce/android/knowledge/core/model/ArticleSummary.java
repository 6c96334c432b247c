// Stand-in for the customer-service SDK's knowledge core (not served): a data category as the
// category lists show it.
package com.salesforce.android.knowledge.core.model;

public interface ArticleSummary {
    String getName();

    String getLabel();

    int getSortOrder();
}
