/*
 * Declares read access to notification configs keyed by integer id, a map of integer spans, and
 * per-id checks for cached, failed and pending status.
 */
package com.google.android.libraries.navigation.internal.notificationsource;

import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.eu_2;

public interface SegmentIndex {
    eg<Integer, NotificationConfig> getSegments();

    eu_2<Integer, Integer> getSpans();

    boolean isCached(int id);

    boolean isFailed(int id);

    boolean isPending(int id);
}
