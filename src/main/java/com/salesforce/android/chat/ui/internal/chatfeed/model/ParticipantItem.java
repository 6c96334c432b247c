/*
 * Immutable feed entry for a chat participant. It carries a name and a role along with the id and
 * date that GroupableMessage requires.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.service.common.ui.feed.GroupableMessage;

import java.util.Date;

public class ParticipantItem implements GroupableMessage {

    private final String itemId;
    private final String name;
    private final String role;
    private final Date date;

    /**
     * All four values are stored exactly as given, with no null checks.
     */
    public ParticipantItem(String id, String name, String role, Date date) {
        this.itemId = id;
        this.name = name;
        this.role = role;
        this.date = date;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    @Override
    public String getId() {
        return itemId;
    }

}
