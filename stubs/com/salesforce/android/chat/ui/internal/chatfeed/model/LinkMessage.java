// Stand-in for the customer-service SDK's chat UI (not served): a link the agent sent, shown in the feed.
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.service.common.ui.feed.GroupableMessage;
import java.util.Date;

public class LinkMessage implements GroupableMessage {
    private final String id;
    private final String link;
    private final Date date;

    LinkMessage(String id, String link, Date date) {
        this.id = id;
        this.link = link;
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }
}
