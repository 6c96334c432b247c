/*
 * Builds a NavigatorImpl from the services of a ServiceGraph and gives it maneuver icon maps
 * backed by an image cache. The usage counter's onStart is posted to the session's background
 * executor, so it runs asynchronously and may run after the navigator is returned.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.guidance.NavViewParameters;
import com.google.android.libraries.navigation.internal.imagecache.ImageCache;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;
import com.google.android.libraries.navigation.internal.platerestriction.CityRestrictionPolicy;
import com.google.android.libraries.navigation.internal.routecompute.RoutingSession;
import com.google.android.libraries.navigation.internal.speedalert.SpeedAlertState;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;
import com.google.android.libraries.navigation.internal.callbacks2.Callback;

/**
 * Default implementation for creating Navigator instances.
 */
final class DefaultNavigatorFactory implements NavigatorFactory {

  @Override
  public final Navigator createNavigator(ServiceGraph session) {
    // Notify the usage counter on the background executor.
    session.getBackgroundExecutor().execute(
        () -> session.getUsageCounter().onStart());

    // Throws ClassCastException if the routing service is not a RoutingSession, because the
    // navigator is built with that concrete type.
    RoutingSession roadManager = (RoutingSession) session.getRoutingService();

    CityRestrictionPolicy navCardColorDebug = session.getSettingsStore();

    Callback usageCounter = session.getUsageCounter();

    NavViewParameters navViewParameters = session.getNavViewParameters();

    Context context = session.getContext();

    TelemetryLogger permissionsManager = session.getPermissions();

    SpeedAlertState eventBus = session.getEventBus();

    NavigatorImpl navigator =
        new NavigatorImpl(
            roadManager,
            navCardColorDebug,
            usageCounter,
            navViewParameters,
            context,
            permissionsManager,
            eventBus);

    session.getTimer();

    // The suppliers read the current session and route each time they are asked rather than
    // capturing them now. The context must be an Application instance, or this cast throws
    // ClassCastException.
    ImageCache imageCache = new ImageCache(
        (Application) session.getContext(),
        SessionSupplier.of(session),
        RouteSupplier.of(session),
        session.getClock());
    // Icon maps are attached after construction, so the navigator briefly exists without them.
    navigator.setManeuverIconMaps(
        new ManeuverIconMaps(imageCache));

    return navigator;
  }
}
