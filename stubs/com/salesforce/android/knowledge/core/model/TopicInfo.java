// Stand-in for the customer-service SDK's knowledge core (not served): a data category (topic).
package com.salesforce.android.knowledge.core.model;

public interface TopicInfo {
    String getName();

    String getLabel();

    int getChildCount();
}
