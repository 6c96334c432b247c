// Stand-in for the customer-service SDK's knowledge core (not served): an article as lists show it.
package com.salesforce.android.knowledge.core.model;

public interface Article {
    String getArticleId();

    String getTitle();

    String getSummary();
}
