/*
 * Supplies NotificationHelper objects for injection: get() and createNotificationHelper return a
 * new helper on each call, and getInstance returns one shared factory that its holder class
 * creates on first access.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

public final class NotificationHelperProvider implements Provider<NotificationHelper> {
  @Override
  public NotificationHelper get() {
    return createNotificationHelper();
  }

  public static NotificationHelperProvider getInstance() {
    return NotificationHelperProviderHolder.instance;
  }

  public static NotificationHelper createNotificationHelper() {
    return new NotificationHelper();
  }

  private static final class NotificationHelperProviderHolder {
    private static final NotificationHelperProvider instance = new NotificationHelperProvider();
  }
}
