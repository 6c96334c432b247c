/*
 * Declares a single accessor that returns notification configs keyed by integer id.
 */
package com.google.android.libraries.navigation.internal.notificationsource;

import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.zv.eg;

public interface SegmentSource {
    eg<Integer, NotificationConfig> getSegments();
}
