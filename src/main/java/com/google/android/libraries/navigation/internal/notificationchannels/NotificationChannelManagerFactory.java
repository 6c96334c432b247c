/*
 * Builds a NotificationChannelManager on each a() call from an Application provider and a
 * NotificationSettings provider. Both providers are given to the static create method, which is
 * the only way to obtain a factory since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.notificationchannels;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.settings.NotificationSettings;

/** Factory that creates a {@link NotificationChannelManager}. */
public final class NotificationChannelManagerFactory implements f_2 {
  private final a<Application> applicationProvider;
  private final a<NotificationSettings> settingsProvider;

  private NotificationChannelManagerFactory(
      a<Application> applicationProvider,
      a<NotificationSettings> settingsProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call reads both providers again and returns a new manager with its own channelsSynced
   * flag, so two managers from one factory each run their own sync pass.
   */
  @Override
  public final NotificationChannelManager a() {
    return provideChannelManager(
        applicationProvider.a(), settingsProvider.a());
  }

  public static NotificationChannelManagerFactory create(
      a<Application> applicationProvider,
      a<NotificationSettings> settingsProvider) {
    return new NotificationChannelManagerFactory(applicationProvider, settingsProvider);
  }

  private static NotificationChannelManager provideChannelManager(
      Application application,
      NotificationSettings settings) {
    return new NotificationChannelManager(application, settings);
  }
}
