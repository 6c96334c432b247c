package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.alerts.AlternateTrafficIncidentPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.ItemViewFactory;
import com.google.android.libraries.navigation.internal.alerts.TrafficIncidentPromptFactory;
import com.google.android.libraries.navigation.internal.navigationevent.ItemPromptEvent;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficIncidentEvent;
import com.google.android.libraries.navigation.internal.jr.Rankable;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

/**
 * Resolves {@link RouteDetails} for a {@link NavigationEvent}.
 *
 * <p>Asks the given {@link PromptDispatcher} first. If it produces nothing, this class falls back to
 * its own handlers for the event type, and finally to {@link #createFallback()}.
 */
public abstract class PromptResolver {

  private final PromptDispatcher dispatcher;
  private final TrafficIncidentPromptFactory handler;
  private final AlternateTrafficIncidentPromptFactory fallbackHandler;
  private final ItemViewFactory routeHandler;

  public PromptResolver(
      PromptDispatcher dispatcher,
      TrafficIncidentPromptFactory handler,
      AlternateTrafficIncidentPromptFactory fallbackHandler,
      ItemViewFactory routeHandler) {
    this.dispatcher = dispatcher;
    this.handler = handler;
    this.fallbackHandler = fallbackHandler;
    this.routeHandler = routeHandler;
  }

  /** Creates a {@link RouteDetails} for the given {@link NavigationEvent}. */
  public final RouteDetails resolve(
      NavigationEvent event, Rankable rankable) {
    // Passing false means TrafficReportEvent gets the 6000 ms timeout, and unknown types are not
    // logged.
    RouteDetails routeDetails = dispatcher.dispatch(event, rankable, false);
    if (routeDetails != null) {
      return routeDetails;
    }
    // TrafficIncidentEvent is in the dispatcher's no-prompt list, so it always gets here.
    if (event instanceof TrafficIncidentEvent) {
      TrafficIncidentEvent incidentEvent = (TrafficIncidentEvent) event;
      if (incidentEvent.alternate) {
        return fallbackHandler.create(incidentEvent);
      } else {
        return handler.create(incidentEvent);
      }
    }
    if (event instanceof ItemPromptEvent) {
      // A null routeHandler yields null here, not createFallback.
      return routeHandler != null
          ? routeHandler.create((ItemPromptEvent) event)
          : null;
    }
    // Any other null from the dispatcher, including one for a suppressed event, ends here.
    return createFallback();
  }

  /** Creates the {@link RouteDetails} used when no handler matches the event. */
  public abstract RouteDetails createFallback();
}
