/*
 * Builds PromptDispatcher instances from ten providers: create stores the providers, and each get
 * call reads every provider once and constructs a new dispatcher, so nothing is cached between
 * calls. Values flow from create into the constructor fields, then through get, build and
 * newInstance into the PromptDispatcher constructor, in the same argument order throughout. A null
 * from any of the six optional factory providers reaches the dispatcher unchanged and disables the
 * matching dispatch branch.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.alerts.CardViewFactory;
import com.google.android.libraries.navigation.internal.alerts.NavigationPopupPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.OfflineToOnlinePromptFactory;
import com.google.android.libraries.navigation.internal.alerts.OptionsChangePromptFactory;
import com.google.android.libraries.navigation.internal.alerts.ScheduledPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.TrafficIncidentNoticePromptFactory;
import com.google.android.libraries.navigation.internal.alerts.TrafficReportPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.TravelModeChangePromptFactory;
import com.google.android.libraries.navigation.internal.alerts.ViewControllerFactory;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.factories.Supplier;
import com.google.android.libraries.navigation.internal.providers.Provider;

/** Supplies {@link PromptDispatcher} instances built from the values of the given providers. */
public final class PromptDispatcherFactory implements Supplier {
  /**
   * One provider per PromptDispatcher constructor argument; they are read only in build, never in
   * the constructor.
   */
  private final Provider<ConfigSettings> configSettingsProvider;
  private final Provider<TrafficReportPromptFactory> navigationHandlerProvider;
  private final Provider<TrafficIncidentNoticePromptFactory> tollHandlerProvider;
  private final Provider<ViewControllerFactory> routeHandlerProvider;
  private final Provider<TravelModeChangePromptFactory> rerouteHandlerProvider;
  private final Provider<NavigationPopupPromptFactory> incidentHandlerProvider;
  private final Provider<OfflineToOnlinePromptFactory> parkingHandlerProvider;
  private final Provider<OptionsChangePromptFactory> betterRouteHandlerProvider;
  private final Provider<CardViewFactory> weightHandlerProvider;
  private final Provider<ScheduledPromptFactory> scheduledPromptHandlerProvider;

  /**
   * Private, so create is the only way to obtain an instance; it stores the providers without
   * calling them.
   */
  private PromptDispatcherFactory(
      Provider<ConfigSettings> configSettings,
      Provider<TrafficReportPromptFactory> navigationHandler,
      Provider<TrafficIncidentNoticePromptFactory> tollHandler,
      Provider<ViewControllerFactory> routeHandler,
      Provider<TravelModeChangePromptFactory> rerouteHandler,
      Provider<NavigationPopupPromptFactory> incidentHandler,
      Provider<OfflineToOnlinePromptFactory> parkingHandler,
      Provider<OptionsChangePromptFactory> betterRouteHandler,
      Provider<CardViewFactory> weightHandler,
      Provider<ScheduledPromptFactory> scheduledPromptHandler) {
    this.configSettingsProvider = configSettings;
    this.navigationHandlerProvider = navigationHandler;
    this.tollHandlerProvider = tollHandler;
    this.routeHandlerProvider = routeHandler;
    this.rerouteHandlerProvider = rerouteHandler;
    this.incidentHandlerProvider = incidentHandler;
    this.parkingHandlerProvider = parkingHandler;
    this.betterRouteHandlerProvider = betterRouteHandler;
    this.weightHandlerProvider = weightHandler;
    this.scheduledPromptHandlerProvider = scheduledPromptHandler;
  }

  /** Creates a new {@link PromptDispatcherFactory}. */
  public static PromptDispatcherFactory create(
      Provider<ConfigSettings> configSettings,
      Provider<TrafficReportPromptFactory> navigationHandler,
      Provider<TrafficIncidentNoticePromptFactory> tollHandler,
      Provider<ViewControllerFactory> routeHandler,
      Provider<TravelModeChangePromptFactory> rerouteHandler,
      Provider<NavigationPopupPromptFactory> incidentHandler,
      Provider<OfflineToOnlinePromptFactory> parkingHandler,
      Provider<OptionsChangePromptFactory> betterRouteHandler,
      Provider<CardViewFactory> weightHandler,
      Provider<ScheduledPromptFactory> scheduledPromptHandler) {
    // No provider is read here; their values are first requested when get is called.
    return new PromptDispatcherFactory(
        configSettings,
        navigationHandler,
        tollHandler,
        routeHandler,
        rerouteHandler,
        incidentHandler,
        parkingHandler,
        betterRouteHandler,
        weightHandler,
        scheduledPromptHandler);
  }

  /**
   * Calls get on each provider exactly once, in argument order, because Java evaluates arguments
   * left to right; if any of these calls throws, no dispatcher is built.
   */
  private final PromptDispatcher build() {
    return newInstance(
        configSettingsProvider.get(),
        navigationHandlerProvider.get(),
        tollHandlerProvider.get(),
        routeHandlerProvider.get(),
        rerouteHandlerProvider.get(),
        incidentHandlerProvider.get(),
        parkingHandlerProvider.get(),
        betterRouteHandlerProvider.get(),
        weightHandlerProvider.get(),
        scheduledPromptHandlerProvider.get());
  }

  /**
   * Argument order must match PromptDispatcher's constructor: tollHandler goes third, where that
   * constructor's parameter named factory is stored in its tollHandler field.
   */
  private static PromptDispatcher newInstance(
      ConfigSettings configSettings,
      TrafficReportPromptFactory navigationHandler,
      TrafficIncidentNoticePromptFactory tollHandler,
      ViewControllerFactory routeHandler,
      TravelModeChangePromptFactory rerouteHandler,
      NavigationPopupPromptFactory incidentHandler,
      OfflineToOnlinePromptFactory parkingHandler,
      OptionsChangePromptFactory betterRouteHandler,
      CardViewFactory weightHandler,
      ScheduledPromptFactory scheduledPromptHandler) {
    // Always a new object, so two get calls never share a dispatcher.
    return new PromptDispatcher(
        configSettings,
        navigationHandler,
        tollHandler,
        routeHandler,
        rerouteHandler,
        incidentHandler,
        parkingHandler,
        betterRouteHandler,
        weightHandler,
        scheduledPromptHandler);
  }

  /**
   * Supplier's get is declared here to return Object, so callers must cast the result to
   * PromptDispatcher.
   */
  @Override
  public final Object get() {
    // Delegates to build, so each call re-reads the providers and may receive different factory
    // values.
    return build();
  }
}
