// Stand-in for the customer-service SDK's knowledge core (not served): a data category (topic), which the
// category lists show as an ArticleSummary.
package com.salesforce.android.knowledge.core.model;

public interface TopicInfo extends ArticleSummary {
    int getChildCount();
}
