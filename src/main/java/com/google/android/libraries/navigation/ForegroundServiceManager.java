package com.google.android.libraries.navigation;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.injection.v;

/** This class provides helpers to manage the foreground service lifecycle. */
public class ForegroundServiceManager {

  private com.google.android.libraries.navigation.internal.uu.d notification;

  ForegroundServiceManager(
      v services,
      Integer foregroundNotificationId,
      String foregroundNotificationContentText,
      Intent foregroundNotificationIntent,
      NotificationContentProvider notificationContentProvider) {

    notification = services.aW();

    // A null id keeps the notification's existing id.
    if (foregroundNotificationId != null) {
      notification.a = foregroundNotificationId;
    }

    // Set unconditionally, unlike the id, so a null text is passed through as well.
    notification.a(foregroundNotificationContentText);

    // The provider is wrapped only when given. Otherwise no content source is set here.
    if (notificationContentProvider != null) {
      notification.a(
          new NotificationAdapter(notificationContentProvider));
    }

    notification.a(foregroundNotificationIntent);
  }

  /**
   * Clears the notification content text and intent.
   */
  final void reset() {
    // The casts choose between the String and Intent overloads of a(...), since a bare null would
    // be ambiguous.
    notification.a((String) null);
    notification.a((Intent) null);
  }

  /**
   * Places the current service into the foreground state. This must be associated with a {@link
   * android.app.Notification} for the user to be informed about the foreground service. See {@link
   * Service#startForeground(int, android.app.Notification)} for details.
   *
   * @param service The service to be affected.
   */
  public void startForeground(
      android.app.Service service) {

    notification.a(service);
  }

  /**
   * Removes the current service from the foreground state along with its notification. See {@link
   * Service#stopForeground(boolean)} for details.
   *
   * @param service The service to be affected.
   */
  public void stopForeground(android.app.Service service) {

    // Passing true also removes the notification.
    service.stopForeground(true);
  }

  /**
   * A notification must be maintained to run as a foreground service. This method forces a
   * notification update to be pushed to the Android system.
   */
  public void updateNotification() {

    notification.b();
  }

  static final class NotificationAdapter
      implements com.google.android.libraries.navigation.internal.uu.f_2 {
    private final NotificationContentProvider provider;

    NotificationAdapter(NotificationContentProvider provider) {

      this.provider = provider;
    }

    @Override
    public final Notification b() {

      // Returns whatever the provider supplies, unchecked.
      return provider.getNotification();
    }
  }
}
