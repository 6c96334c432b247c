/*
 * Builds the route display request for the presenter, using either a snapped route from the
 * SnapState value or, for callouts, an order mode chosen between time and distance. start adds a
 * listener on the SnapState value and subscribes to the event bus, and stop undoes both. While
 * navigation reports a route, snap updates only record the route and settings without publishing.
 * When navigation loses its route, the current SnapState is replayed so the presenter switches to
 * it.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.notice.NavigationCallbacks;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.snapstate.SnapState;
import com.google.android.libraries.navigation.internal.routestyle.TrafficAwareStyleProvider;
import com.google.android.libraries.navigation.internal.routing2.TripSettings;
import com.google.android.libraries.navigation.internal.tripproto.TripProtos.TripOptions.TripOrder;
import com.google.android.libraries.navigation.internal.zt.bt;

import java.util.concurrent.Executor;

public class TripOrderController
{
  /**
   * Holds either the selected navigation route or the snapped route, depending on which update
   * came last.
   */
  public LatLng2 route;
  private final NavigationCallbacks presenter;
  private final EventBus eventBus;
  private final ListenableValue<SnapState> accountSource;
  private final Executor executor;
  private EtaUnit orderMode;
  /**
   * True while the last navigation state carried a route. While it is set, snap updates don't call
   * publishState.
   */
  private boolean routeReady;
  private TripSettings tripSettings;
  private final ValueListener<SnapState> accountListener = new StateCallback(this);
  /**
   * Passed to each request as the callout format supplier and read again in setOrderMode to push
   * the current unit to the presenter.
   */
  private final bt<EtaUnit> orderSupplier = new StateSupplier(this);
  private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/up/h");
  
  public TripOrderController(NavigationCallbacks paramNavigationCallbacks, EventBus paramEventBus, ListenableValue<SnapState> paramListenableValue, Executor paramExecutor)
  {
    presenter = paramNavigationCallbacks;
    eventBus = paramEventBus;
    accountSource = paramListenableValue;
    executor = paramExecutor;
  }
  
  private void publishState()
  {
    if (route == null)
    {
      // With no route, the presenter's resume is called instead of building a request.
      presenter.resume();
      return;
    }
    DirectionsMapRequest.Builder localBuilder = DirectionsMapRequest.builder().setRoutes(RouteList.of(route)).setTextureStrategy(TrafficAwareStyleProvider.INSTANCE).setShowManeuverCallouts(route.shouldShowCallouts()).setCalloutDisplayMode(AlternateDisplayMode.SHOW_ALL).setCalloutInfoFormatSupplier(orderSupplier);
    // Pin display is set only when snap settings are known: NONE when they hide destination pins,
    // otherwise FIRST_DESTINATION. Without settings, the builder's default applies.
    if (tripSettings != null)
    {
      DirectionsMapRequest.PinDisplayMode pinDisplayMode = tripSettings.hidesDestinationPins() ? DirectionsMapRequest.PinDisplayMode.NONE : DirectionsMapRequest.PinDisplayMode.FIRST_DESTINATION;
      localBuilder.setPinDisplayMode(pinDisplayMode);
    }
    presenter.setListener(localBuilder.build());
  }
  
  public final void start()
  {
    accountSource.addFirstListener(accountListener, executor);
    TripOrderSubscriber.subscribe(eventBus, this);
  }
  
  public final void stop()
  {
    accountSource.removeListener(accountListener);
    eventBus.unregister(this);
  }
  
  public void onNavigationState(RouteOrLocation paramRouteOrLocation)
  {
    boolean bool = paramRouteOrLocation.hasRoute();
    // route is replaced only when the state has a route, so an update without a route keeps the
    // last one until onAccountResult resets it.
    if (bool) {
      route = paramRouteOrLocation.getRoute().routeState.getSelected().route;
    }
    boolean wasReady = routeReady;
    routeReady = bool;
    // Only the change from having a route to having none replays the SnapState. For example, true
    // then false calls onAccountResult once, while false then false does nothing.
    if ((wasReady) && (!bool)) {
      onAccountResult(accountSource);
    }
  }
  
  public final void setOrderMode(EtaUnit paramEtaUnit)
  {
    // Setting the same mode again is ignored. A change pushes the newly resolved unit to the
    // presenter.
    if (orderMode != paramEtaUnit)
    {
      orderMode = paramEtaUnit;
      presenter.setEtaUnit(orderSupplier.a());
    }
  }
  
  /**
   * An explicit order mode takes precedence. Otherwise a route whose options ask for
   * DISTANCE_TRIP_ORDER gives DISTANCE, and anything else, including a null route, gives TIME.
   */
  final EtaUnit resolveTripOrder(LatLng2 paramRoute)
  {
    if (orderMode != null) {
      return orderMode;
    }
    if ((paramRoute != null) && (TripOrder.forNumber(paramRoute.options.tripOrder) == TripOrder.DISTANCE_TRIP_ORDER)) {
      return EtaUnit.DISTANCE;
    }
    return EtaUnit.TIME;
  }
  
  final void onAccountResult(ListenableValue<SnapState> paramListenableValue)
  {
    SnapState localSnapState = paramListenableValue.getValue();
    // A missing or unsnapped state clears route but keeps the last tripSettings, which a later
    // snapped state replaces.
    if ((localSnapState != null) && (localSnapState.isSnapped()))
    {
      route = localSnapState.getSnapOptions();
      tripSettings = localSnapState.config;
    }
    else
    {
      route = null;
    }
    if (!routeReady) {
      publishState();
    }
  }
}
