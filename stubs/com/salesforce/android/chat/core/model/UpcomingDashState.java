// Stand-in for the customer-service SDK's chat core (not served): a message that the visitor sent,
// as the server accepted it, under the name the SDK copy in the tree gives it.
package com.salesforce.android.chat.core.model;

import java.util.Date;

public class UpcomingDashState {
    private final String text;
    private final Date timestamp;

    public UpcomingDashState(String text, Date timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
