/*
 * Maps a NavigationEvent to a RouteDetails: dispatch tests the event's runtime type against a
 * fixed chain of instanceof checks and hands it to the first matching prompt factory. Order
 * matters, because an event that is an instance of several checked types goes to the earliest
 * branch. Six factories are tested for null before their type, so a missing one makes its events
 * fall through to the later checks. Only the BetterRouteEvent path reads ConfigSettings, to pick
 * its timeout. Every branch that builds nothing returns null, and unknown types are logged only
 * for high-priority calls.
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
import com.google.android.libraries.navigation.internal.checks.Preconditions;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.extensions.ExtensionEvent;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navevents2.PromptProtos;
import com.google.android.libraries.navigation.internal.navigationevent.BackgroundEvent;
import com.google.android.libraries.navigation.internal.navigationevent.BetterRouteEvent;
import com.google.android.libraries.navigation.internal.navigationevent.CardPromptEvent;
import com.google.android.libraries.navigation.internal.navigationevent.EmptyRouteEvent;
import com.google.android.libraries.navigation.internal.navigationevent.InfoEvent;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationPopupEvent;
import com.google.android.libraries.navigation.internal.navigationevent.OfflineToOnlineEvent;
import com.google.android.libraries.navigation.internal.navigationevent.OptionsChangeEvent;
import com.google.android.libraries.navigation.internal.navigationevent.PassiveEvent;
import com.google.android.libraries.navigation.internal.navigationevent.QuietEvent;
import com.google.android.libraries.navigation.internal.navigationevent.ReportIncidentEvent;
import com.google.android.libraries.navigation.internal.navigationevent.RouteEventWithRoute;
import com.google.android.libraries.navigation.internal.navigationevent.ScheduledPromptEvent;
import com.google.android.libraries.navigation.internal.navigationevent.SpeedLimitEvent;
import com.google.android.libraries.navigation.internal.navigationevent.StatusEvent;
import com.google.android.libraries.navigation.internal.navigationevent.SuppressedPromptEvent;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficIncidentEvent;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficIncidentNotice;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficReportEvent;
import com.google.android.libraries.navigation.internal.navigationevent.TravelModeChangeEvent;
import com.google.android.libraries.navigation.internal.navigationevent.WaypointAlertEvent;
import com.google.android.libraries.navigation.internal.jr.Rankable;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.concurrent.TimeUnit;

/**
 * Dispatches {@link NavigationEvent}s to the prompt factory that handles their type.
 *
 * <p>Returns {@code null} when no factory produces a {@link RouteDetails} for the event.
 */
public class PromptDispatcher {

  /**
   * Logger used only for the unknown-type message in dispatch.
   */
  private static final Logger logger =
      Logger.forClassName("com/google/android/libraries/navigation/internal/jo/a");

  /**
   * navigationHandler, tollHandler and routeHandler are called in dispatch without a null check;
   * the six other factory fields may be null, which disables their branch.
   */
  private final TrafficReportPromptFactory navigationHandler;
  private final TravelModeChangePromptFactory rerouteHandler;
  private final NavigationPopupPromptFactory incidentHandler;
  private final OfflineToOnlinePromptFactory parkingHandler;
  private final OptionsChangePromptFactory betterRouteHandler;
  private final TrafficIncidentNoticePromptFactory tollHandler;
  private final ViewControllerFactory routeHandler;
  private final CardViewFactory weightHandler;
  private final ScheduledPromptFactory scheduledPromptHandler;
  private final ConfigSettings configSettings;

  /**
   * Parameter order differs from field order: the third argument, named factory, is stored in
   * tollHandler, and PromptDispatcherFactory.newInstance passes its arguments in exactly this
   * order.
   */
  public PromptDispatcher(
      ConfigSettings configSettings,
      TrafficReportPromptFactory navigationHandler,
      TrafficIncidentNoticePromptFactory factory,
      ViewControllerFactory routeHandler,
      TravelModeChangePromptFactory rerouteHandler,
      NavigationPopupPromptFactory incidentHandler,
      OfflineToOnlinePromptFactory parkingHandler,
      OptionsChangePromptFactory betterRouteHandler,
      CardViewFactory weightHandler,
      ScheduledPromptFactory scheduledPromptHandler) {
    this.configSettings = configSettings;
    this.navigationHandler = navigationHandler;
    this.tollHandler = factory;
    this.routeHandler = routeHandler;
    this.rerouteHandler = rerouteHandler;
    this.incidentHandler = incidentHandler;
    this.parkingHandler = parkingHandler;
    this.betterRouteHandler = betterRouteHandler;
    this.weightHandler = weightHandler;
    this.scheduledPromptHandler = scheduledPromptHandler;
  }

  /**
   * Returns the factory's RouteDetails, or null for SuppressedPromptEvent, for the listed
   * no-prompt types, for unknown types, and for a type whose factory is null. isHighPriority
   * affects only the TrafficReportEvent timeout and whether unknown types are logged.
   */
  public final RouteDetails dispatch(
      NavigationEvent event, Rankable rankable, boolean isHighPriority) {
    if (event instanceof TrafficReportEvent) {
      // A high-priority call gives a timeout of 30000, otherwise 6000. Only this branch and the
      // BetterRouteEvent branch route rankable through Preconditions.checkNotNull; the other
      // branches never read it.
      long timeout = isHighPriority ? 30000L : 6000L;
      return navigationHandler
          .create(
              (TrafficReportEvent) event,
              Preconditions.checkNotNull(rankable),
              timeout);
    } else if (event instanceof TrafficIncidentNotice) {
      return tollHandler
          .create((TrafficIncidentNotice) event);
    } else if (event instanceof BetterRouteEvent) {
      BetterRouteEvent betterRouteEvent = (BetterRouteEvent) event;
      Rankable checkedRankable = Preconditions.checkNotNull(rankable);
      // forNumber yields null for a number with no Action, and the next step treats that null as
      // REJECT.
      PromptProtos.PromptSpec.Action action =
          PromptProtos.PromptSpec.Action.forNumber(betterRouteEvent.promptSpec.action);
      // Any action except FORCE uses the configured promptTimeoutSeconds converted to
      // milliseconds, so 10 becomes 10000; FORCE uses a fixed 6000. An unknown action number
      // therefore gets the configured value.
      long timeout =
          (action == null ? PromptProtos.PromptSpec.Action.REJECT : action)
                  != PromptProtos.PromptSpec.Action.FORCE
              ? TimeUnit.SECONDS.toMillis(
                  configSettings.getClientParameters().promptParameters.promptTimeoutSeconds)
              : 6000L;
      return routeHandler.create(
          betterRouteEvent,
          checkedRankable,
          timeout);
    } else if (rerouteHandler != null
        && event instanceof TravelModeChangeEvent) {
      // When rerouteHandler is null the event is not handled here: a TravelModeChangeEvent then
      // runs through the remaining checks and, unless it also matches a later type, lands in the
      // unknown-type branch and is logged if isHighPriority is true.
      return rerouteHandler.create(
          (TravelModeChangeEvent) event);
    } else if (incidentHandler != null
        && event instanceof NavigationPopupEvent) {
      return incidentHandler.create(
          (NavigationPopupEvent) event);
    } else if (parkingHandler != null
        && event instanceof OfflineToOnlineEvent) {
      return parkingHandler.create(
          (OfflineToOnlineEvent) event);
    } else if (event instanceof SuppressedPromptEvent) {
      // Checked before the remaining factory branches, so a suppressed event yields null even if
      // it also matches a later type, and it is never logged.
      return null;
    } else if (betterRouteHandler != null
        && event instanceof OptionsChangeEvent) {
      return betterRouteHandler.create(
          (OptionsChangeEvent) event);
    } else if (weightHandler != null
        && event instanceof CardPromptEvent) {
      // CardPromptEvent and ScheduledPromptEvent get a fixed 6000 timeout whatever the value of
      // isHighPriority.
      return weightHandler.create(
          (CardPromptEvent) event, 6000L);
    } else if (scheduledPromptHandler != null && event instanceof ScheduledPromptEvent) {
      return scheduledPromptHandler.create(
          (ScheduledPromptEvent) event, 6000L);
    } else if (event instanceof TrafficIncidentEvent
        || event instanceof RouteEventWithRoute
        || event instanceof EmptyRouteEvent
        || event instanceof StatusEvent
        || event instanceof InfoEvent
        || event instanceof QuietEvent
        || event instanceof WaypointAlertEvent
        || event instanceof ReportIncidentEvent
        || event instanceof SpeedLimitEvent
        || event instanceof BackgroundEvent
        || event instanceof PassiveEvent
        || event instanceof ExtensionEvent) {
      // Known event types without a prompt here; not logged.
    } else {
      // Low-priority calls drop unknown types silently; both paths then return null below.
      if (isHighPriority) {
        Logs.log(logger, "Unknown PromptState type: %s", event.getClass());
      }
    }
    // Reached from the no-prompt list and from the unknown-type branch.
    return null;
  }
}
