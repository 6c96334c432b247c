// Stand-in for the customer-service SDK's chat core (not served): the buttons an agent offers in the feed.
package com.salesforce.android.chat.core.model;

public final class Attachments {
    private Attachments() {
    }

    public interface AttachmentItem {
        String getLabel();
    }
}
