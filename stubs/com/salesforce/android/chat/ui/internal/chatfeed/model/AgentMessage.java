// Stand-in for the customer-service SDK's chat UI (not served): a text message in the feed from the agent.
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.service.common.ui.feed.Timestamped;
import java.util.Date;

public class AgentMessage implements Timestamped {
    private final String text;
    private final Date date;

    AgentMessage(String text, Date date) {
        this.text = text;
        this.date = date;
    }

    public String getText() {
        return text;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }
}
