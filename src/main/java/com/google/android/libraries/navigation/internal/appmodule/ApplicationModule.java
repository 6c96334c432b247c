/*
 * Holds one settings provider and answers a() by reading an Integer-to-y map from it. The
 * constructor takes the sixteen collaborators that ApplicationModuleFactory passes in, but only
 * the middleware settings provider is kept in a field. The Application is captured only inside the
 * two system-service suppliers handed to mv.a.a.
 */
package com.google.android.libraries.navigation.internal.appmodule;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.libraries.navigation.internal.notification.rules.y;
import com.google.android.libraries.navigation.internal.chimesettings.d;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.zv.eg;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Application-wide module whose {@link #a()} delegates to the middleware settings. */
public class ApplicationModule implements com.google.android.libraries.navigation.internal.kb.a {
  /**
   * Kept as a provider and queried only in a(); the constructor never calls it.
   */
  private final com.google.android.libraries.navigation.internal.afr.a<
          com.google.android.libraries.navigation.internal.ku.b>
      settingsProvider;

  public ApplicationModule(
      Application application,
      Executor uiThreadExecutor,
      Executor backgroundExecutor,
      com.google.android.libraries.navigation.internal.afr.a<m_2> sessionBridgeProvider,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.mh.a>
          mapNavigationHookProvider,
      com.google.android.libraries.navigation.internal.od.f_2 mapsSettingsPrefStore,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.kb.b>
          sdkSettingsProvider,
      com.google.android.libraries.navigation.internal.afr.a<Object> systemSettingsMonitorProvider,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.kt.f_2>
          settingsStoreProvider,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.lb.c>
          trafficDataSettingsProvider,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.ku.b>
          middlewareSettingsProvider,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.kk.a>
          channelControllerProvider,
      com.google.android.libraries.navigation.internal.afr.a<TrafficSuppressionRules>
          trafficSuppressionRulesProvider,
      com.google.android.libraries.navigation.internal.afr.a<d> errorReporterProvider,
      com.google.android.libraries.navigation.internal.afr.a<e_2> configSettingsProvider,
      com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
    settingsProvider = middlewareSettingsProvider;
    new e.a.a<>();
    // The getSystemService lookup and the cast sit inside the lambda. They run whenever mv.a.a, or
    // whatever holds the supplier, invokes it, not necessarily during this constructor.
    com.google.android.libraries.navigation.internal.mv.a.a(
        () -> (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
    // Same pattern for the alarm service; a failed cast would surface only when this supplier
    // runs.
    com.google.android.libraries.navigation.internal.mv.a.a(
        () -> (AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
    new AtomicBoolean(false);
  }

  /**
   * Asks the provider again on every call and returns what b() yields from the instance it gives
   * back at that moment, so nothing is cached here. A null from the provider throws
   * NullPointerException.
   */
  @Override
  public final eg<Integer, y> a() {
    return settingsProvider.a().b();
  }
}
