// Stand-in for the customer-service SDK's chat core (not served): the menu an agent offers in the feed, one choice an item.
package com.salesforce.android.chat.core.model;

public final class Responses {
    private Responses() {
    }

    public interface ResponseItem {
        /** 0 for the first choice. */
        int getIndex();

        String getLabel();
    }
}
