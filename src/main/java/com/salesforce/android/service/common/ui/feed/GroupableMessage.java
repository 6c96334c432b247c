/*
 * A timestamped message with an id; MessageFeedAdapter groups two only when their ids are equal.
 */
package com.salesforce.android.service.common.ui.feed;

public interface GroupableMessage extends Timestamped {
    String getId();
}
