// Stand-in for the customer-service SDK's chat UI (not served): an agent left a conference chat, at a time.
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import java.util.Date;

public class AgentLeftConference {
    private final String name;
    private final Date date;

    public AgentLeftConference(String name, Date date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }
}
