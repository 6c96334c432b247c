// Stand-in for the customer-service SDK's knowledge core (not served): a data category's details, under the name the SDK copy in the tree gives it.
package com.salesforce.android.knowledge.core.model;

public interface Address {
    String getId();

    String getName();

    String getLabel();

    String getDescription();

    String getUrl();
}
