/*
 * Builds a new ApplicationModule each time a() is called. create stores sixteen agp.a providers.
 * createInstance then resolves five of them at once with a(): the application, the two executors,
 * the maps settings pref store and the event bus. It passes the other eleven through afs.c.b to
 * get the afr.a form the module's constructor takes, and hands everything to
 * provideV2clientProtocol, which calls that constructor. The argument order is identical in the
 * constructor, create, provideV2clientProtocol and ApplicationModule, and it must stay that way.
 */
package com.google.android.libraries.navigation.internal.appmodule;

import android.app.Application;

import com.google.android.libraries.navigation.internal.chimesettings.d;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.logging.m_2;

import java.util.concurrent.Executor;

/** The factory for the ApplicationModule instances. */
public final class ApplicationModuleFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {
  /**
   * The sixteen fields below are set once in the constructor and never reassigned. They hold
   * providers, not values, so nothing is resolved until a() runs.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Application>
      applicationProvider;
  /**
   * This field and backgroundExecutorProvider share the type agp.a<Executor>, so swapping them in
   * any argument list still compiles. Keep their positions aligned in every call below.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Executor>
      uiThreadExecutorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Executor>
      backgroundExecutorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<m_2> sessionBridgeProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.mh.a>
      mapNavigationHookProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.od.f_2>
      mapsSettingsPrefStoreProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.kb.b>
      sdkSettingsProvider;
  /**
   * Typed agp.a<Object>, so the compiler checks nothing about what this provider yields; the
   * matching module parameter is afr.a<Object> as well.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Object>
      systemSettingsMonitorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.kt.f_2>
      settingsStoreProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.lb.c>
      trafficDataSettingsProvider;
  /**
   * Feeds ApplicationModule.settingsProvider, which is the one input that module keeps and the one
   * its a() reads.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.ku.b>
      middlewareSettings;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.kk.a>
      channelControllerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<TrafficSuppressionRules>
      trafficSuppressionRulesProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<d> errorReporterProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<e_2> configSettingsProvider;
  /**
   * Resolved eagerly in createInstance, like the application, the executors and the pref store,
   * unlike the providers wrapped with afs.c.b.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.mo.g_2>
      eventBusProvider;

  /**
   * Private, so instances come only from create. It only stores references and does no checks, so
   * a null provider is not rejected here. For the five eagerly resolved providers, a null one
   * becomes a NullPointerException when createInstance calls its a().
   */
  private ApplicationModuleFactory(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> uiThreadExecutorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> backgroundExecutorProvider,
      com.google.android.libraries.navigation.internal.agp.a<m_2> sessionBridgeProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.mh.a>
          mapNavigationHookProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.od.f_2>
          mapsSettingsPrefStoreProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kb.b>
          sdkSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Object> systemSettingsMonitorProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kt.f_2>
          settingsStoreProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.lb.c>
          trafficDataSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.ku.b>
          middlewareSettings,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kk.a>
          channelControllerProvider,
      com.google.android.libraries.navigation.internal.agp.a<TrafficSuppressionRules>
          trafficSuppressionRulesProvider,
      com.google.android.libraries.navigation.internal.agp.a<d> errorReporterProvider,
      com.google.android.libraries.navigation.internal.agp.a<e_2> configSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.mo.g_2>
          eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.uiThreadExecutorProvider = uiThreadExecutorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.sessionBridgeProvider = sessionBridgeProvider;
    this.mapNavigationHookProvider = mapNavigationHookProvider;
    this.mapsSettingsPrefStoreProvider = mapsSettingsPrefStoreProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
    this.systemSettingsMonitorProvider = systemSettingsMonitorProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.trafficDataSettingsProvider = trafficDataSettingsProvider;
    this.middlewareSettings = middlewareSettings;
    this.channelControllerProvider = channelControllerProvider;
    this.trafficSuppressionRulesProvider = trafficSuppressionRulesProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.configSettingsProvider = configSettingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static entry point with the same sixteen parameters in the same order as the private
   * constructor. It adds no caching, so each call yields a separate factory.
   */
  public static ApplicationModuleFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> uiThreadExecutorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> backgroundExecutorProvider,
      com.google.android.libraries.navigation.internal.agp.a<m_2> sessionBridgeProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.mh.a>
          mapNavigationHookProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.od.f_2>
          mapsSettingsPrefStoreProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kb.b>
          sdkSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Object> systemSettingsMonitorProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kt.f_2>
          settingsStoreProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.lb.c>
          trafficDataSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.ku.b>
          middlewareSettings,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kk.a>
          channelControllerProvider,
      com.google.android.libraries.navigation.internal.agp.a<TrafficSuppressionRules>
          trafficSuppressionRulesProvider,
      com.google.android.libraries.navigation.internal.agp.a<d> errorReporterProvider,
      com.google.android.libraries.navigation.internal.agp.a<e_2> configSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.mo.g_2>
          eventBusProvider) {
    return new ApplicationModuleFactory(
        applicationProvider,
        uiThreadExecutorProvider,
        backgroundExecutorProvider,
        sessionBridgeProvider,
        mapNavigationHookProvider,
        mapsSettingsPrefStoreProvider,
        sdkSettingsProvider,
        systemSettingsMonitorProvider,
        settingsStoreProvider,
        trafficDataSettingsProvider,
        middlewareSettings,
        channelControllerProvider,
        trafficSuppressionRulesProvider,
        errorReporterProvider,
        configSettingsProvider,
        eventBusProvider);
  }

  /**
   * Java evaluates these arguments left to right, so if one of the five eager a() calls throws,
   * the later ones are not made and no module is built. The eleven providers passed to afs.c.b are
   * not called here. afs.c.b turns each agp.a into the afr.a that ApplicationModule expects, so
   * when their values are obtained is up to afs.c.b and the module.
   */
  private ApplicationModule createInstance() {
    return provideV2clientProtocol(
        applicationProvider.a(),
        uiThreadExecutorProvider.a(),
        backgroundExecutorProvider.a(),
        com.google.android.libraries.navigation.internal.afs.c.b(sessionBridgeProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(mapNavigationHookProvider),
        mapsSettingsPrefStoreProvider.a(),
        com.google.android.libraries.navigation.internal.afs.c.b(sdkSettingsProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(systemSettingsMonitorProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(settingsStoreProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(trafficDataSettingsProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(middlewareSettings),
        com.google.android.libraries.navigation.internal.afs.c.b(channelControllerProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(trafficSuppressionRulesProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(errorReporterProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(configSettingsProvider),
        eventBusProvider.a());
  }

  /**
   * Thin static wrapper over the ApplicationModule constructor. Its parameter order matches that
   * constructor exactly; middlewareSettingsProvider sits in eleventh position and becomes the
   * module's stored settings provider.
   */
  private static ApplicationModule provideV2clientProtocol(
      Application application,
      Executor uiThreadExecutor,
      Executor backgroundExecutor,
      com.google.android.libraries.navigation.internal.afr.a<m_2> sessionProvider,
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
    return new ApplicationModule(
        application,
        uiThreadExecutor,
        backgroundExecutor,
        sessionProvider,
        mapNavigationHookProvider,
        mapsSettingsPrefStore,
        sdkSettingsProvider,
        systemSettingsMonitorProvider,
        settingsStoreProvider,
        trafficDataSettingsProvider,
        middlewareSettingsProvider,
        channelControllerProvider,
        trafficSuppressionRulesProvider,
        errorReporterProvider,
        configSettingsProvider,
        eventBus);
  }

  /**
   * Factory method returning Object, so callers must cast. Every call runs createInstance and
   * yields a fresh ApplicationModule rather than a shared one, so any single-instance behaviour
   * has to come from whoever calls it.
   */
  @Override
  public final Object a() {
    return createInstance();
  }
}
