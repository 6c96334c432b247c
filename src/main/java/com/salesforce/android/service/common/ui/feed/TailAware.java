package com.salesforce.android.service.common.ui.feed;

/**
 * A RecyclerView.ViewHolder that wants to be able to handle different presentations
 * based on its position in a linear list implements this interface so
 * MessageFeedAdapter can tell viewHolders whether they are followed by a
 * message of the same logical group.
 */
public interface TailAware {
    /**
     * Called when the next item belongs to the same group as this one.
     */
    void markAsLast();
    /**
     * Called when the next item is not in this item's group, or there is no next item.
     */
    void unmarkAsLast();
}
