/*
 * Feed operations: find, insert or refresh a model, check the bottom, scroll to the end.
 */
package com.salesforce.android.service.common.ui.feed;

public interface FeedAdapter {
    boolean isAtBottom();
    void insertAt(Object messageModel, int index);
    void refresh(Object messageModel);

    int positionOf(Object messageModel);

    void scrollToEnd();
}
