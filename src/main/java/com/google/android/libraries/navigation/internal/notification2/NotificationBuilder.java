/*
 * Builds and caches the Notification shown by ForegroundNotifier from a content text, an optional
 * activity intent and a fixed icon. getNotification builds on first use and then reuses the
 * result. Each setter clears the cached notification, so the next call rebuilds it with the new
 * values. On API 26 and above, one channel is created on the first build and its id is reused
 * afterwards.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.zt.ai;

public final class NotificationBuilder implements NotificationSource {
    private final Application application;
    private String channelId;
    private Intent contentIntent;
    public String contentText;
    public Notification notification;

    public NotificationBuilder(Application application) {
        this.application = application;
    }

    private Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.application, this.ensureChannel());
        builder.o(ai.b(this.contentText));
        builder.B(com.google.android.libraries.navigation.internal.resources.Drawables.notificationIcon);
        if (this.contentIntent != null) {
            // Only added when an intent was set; without one, tapping the notification opens
            // nothing.
            builder.m(PendingIntent.getActivity(this.application, 0, this.contentIntent, 0));
        }
        return builder.c();
    }

    private String ensureChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            // Cached, so the channel is registered only on the first build and later builds reuse
            // the stored id.
            if (this.channelId == null) {
                NotificationManager notificationManager = (NotificationManager) this.application.getSystemService("notification");
                NotificationChannel channel = new NotificationChannel("default", "Default persistent notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                this.channelId = channel.getId();
            }

            return this.channelId;
        } else {
            // Below API 26 the platform has no notification channels, so none is created here.
            return "";
        }
    }

    @Override
    public final Notification getNotification() {
        if (this.notification == null) {
            this.notification = this.buildNotification();
        }

        return this.notification;
    }

    public final void setContentText(String contentText) {
        this.notification = null;
        this.contentText = contentText;
    }

    /**
     * Gives the component the content intent targets, or null when no intent is set or the intent
     * names no explicit component.
     */
    public final ComponentName getContentComponent() {
        Intent intent = this.contentIntent;
        return intent == null ? null : intent.getComponent();
    }

    public final void setContentIntent(Intent contentIntent) {
        this.notification = null;
        this.contentIntent = contentIntent;
    }
}
