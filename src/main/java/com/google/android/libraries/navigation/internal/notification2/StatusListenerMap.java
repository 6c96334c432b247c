/*
 * Builds listenerMap once, on the first getSegments call, by pairing notification ids with
 * NotificationConfig objects, and then returns the cached result on every later call. Every id
 * from NotificationConfig.getAllNotificationIds is checked. Only the id equal to the
 * NAVIGATION_STATUS event number gets an entry, a new NavigationStatusConfig; every other id is
 * left out.
 */
package com.google.android.libraries.navigation.internal.notification2;

import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.events.EventType;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStatusConfig;
import com.google.android.libraries.navigation.internal.notificationsource.SegmentSource;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.mc;

import java.util.Iterator;

public final class StatusListenerMap implements SegmentSource {
    private eg<Integer, NotificationConfig> listenerMap;

    private static NotificationConfig listenerForStatus(int navigationStatus) {
        // Any other id yields null, which buildListenerMap treats as a signal to skip that id.
        return navigationStatus == EventType.NAVIGATION_STATUS.number
                ? new NavigationStatusConfig()
                : null;
    }

    private eg<Integer, NotificationConfig> buildListenerMap() {
        ei mapBuilder = new ei<>();
        Iterator notificationIdIterator = (mc) NotificationConfig.getAllNotificationIds().iterator();
        while (notificationIdIterator.hasNext()) {
            Integer notificationId = (Integer) notificationIdIterator.next();
            NotificationConfig listener = listenerForStatus(notificationId.intValue());
            if (listener != null) {
                mapBuilder.a(notificationId, listener);
            }
        }

        return mapBuilder.a();
    }

    /**
     * Synchronized so concurrent first calls build listenerMap only once and every caller gets the
     * same instance.
     */
    @Override
    public final synchronized eg<Integer, NotificationConfig> getSegments() {
        if (this.listenerMap == null) {
            this.listenerMap = this.buildListenerMap();
        }

        return this.listenerMap;
    }
}
