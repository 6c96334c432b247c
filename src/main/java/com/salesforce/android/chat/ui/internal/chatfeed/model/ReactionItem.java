/*
 * Feed entry that pairs a Reaction with an id and a date. Only its visibility flag can change
 * after construction.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.chat.ui.common.feed.reaction.Reaction;
import com.salesforce.android.service.common.ui.feed.GroupableMessage;

import java.util.Date;

public class ReactionItem implements GroupableMessage {
    private final Reaction reaction;
    private final String itemId;

    private final Date date;

    /**
     * Starts visible. Because the flag is freely writable, setVisible can hide the item and show
     * it again.
     */
    private boolean visible = true;

    /**
     * ItemFactory passes a message id here, so getId returns that message's id.
     */
    public ReactionItem(String itemId, Reaction reaction, Date date) {
        this.itemId = itemId;
        this.reaction = reaction;
        this.date = date;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public Reaction getReaction() {
        return reaction;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getId() {
        return itemId;
    }
}
