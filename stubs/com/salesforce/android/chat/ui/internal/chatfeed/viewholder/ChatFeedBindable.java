// Stand-in for the customer-service SDK's chat UI (not served): a feed row that shows an item.
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

public interface ChatFeedBindable {
    void bind(Object model);
}
