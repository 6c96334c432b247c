/*
 * Supplies the Notification that ForegroundNotifier posts or passes to startForeground.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Notification;

public interface NotificationSource {
    Notification getNotification();
}
