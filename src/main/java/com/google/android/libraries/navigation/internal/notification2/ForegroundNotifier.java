/*
 * Posts or cancels a notification, or uses it to start a foreground service, always under the
 * current notificationId and with content from a swappable NotificationSource. It starts with a
 * NotificationBuilder whose text and intent can be changed through the setters below. Once
 * setNotificationSource replaces that builder, those setters do nothing. The setters only change
 * the source, so postNotification must be called again before the shown notification reflects new
 * text or a new intent.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

public final class ForegroundNotifier {
    // True while the default NotificationBuilder is the source; the setters below only apply to it.
    private boolean notifier = true;
    private NotificationSource source;
    /**
     * Shared by notify, startForeground and cancel, so changing it after posting means a later
     * cancel targets the new id and leaves the earlier notification showing.
     */
    public int notificationId = 1001;
    private NotificationManager notificationManager;

    public ForegroundNotifier(Application application, NotificationBuilder builder) {
        this.source = builder;
        this.notificationManager = (NotificationManager) application.getSystemService("notification");
    }

    public final void setNotificationSource(NotificationSource source) {
        this.notifier = false;
        this.source = source;
    }

    public final void postNotification() {
        this.notificationManager.notify(this.notificationId, this.source.getNotification());
    }

    public final void startForeground(Service service) {
        service.startForeground(this.notificationId, this.source.getNotification());
    }

    public final void cancelNotification() {
        this.notificationManager.cancel(this.notificationId);
    }

    public final void setContentText(String text) {
        if (this.notifier) {
            ((NotificationBuilder) this.source).setContentText(text);
        }
    }

    public final void setContentIntent(Intent intent) {
        if (this.notifier) {
            ((NotificationBuilder) this.source).setContentIntent(intent);
        }
    }
}
