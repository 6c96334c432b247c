/*
 * Supplies the NotificationManager by asking the stored Application for the notification system
 * service on every a() call; NotificationChannelManager wraps it in LazySingleton.of.
 */
package com.google.android.libraries.navigation.internal.notificationchannels;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.libraries.navigation.internal.zt.bt;

/** Simple provider class to get a handle on Android's {@link NotificationManager}. */
final class NotificationManagerProvider implements bt {
  private final Application application;

  NotificationManagerProvider(Application application) {
    this.application = application;
  }

  /**
   * Looks the service up again each time; this class keeps no copy of it.
   */
  private NotificationManager getNotificationManager() {
    return (NotificationManager)
        application.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override
  public NotificationManager a() {
    return getNotificationManager();
  }
}
