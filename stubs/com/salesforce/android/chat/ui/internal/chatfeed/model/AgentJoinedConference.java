// Stand-in for the customer-service SDK's chat UI (not served): an agent joined a conference chat, at a time.
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import java.util.Date;

public class AgentJoinedConference {
    private final String name;
    private final Date date;

    public AgentJoinedConference(String name, Date date) {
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
