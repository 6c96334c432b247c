/*
 * Anything with a Date timestamp, which MessageFeedAdapter compares against its grouping window.
 */
package com.salesforce.android.service.common.ui.feed;

import java.util.Date;

public interface Timestamped {
    Date getTimestamp();
}
