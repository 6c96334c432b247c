/*
 * Holds the state of one directions load, with its values supplied by a subclass and set through
 * StateBuilder; createInitial starts it at zero attempts in INITIALIZING. The StatusFlags checks
 * are computed from the phase, the refresh and cancel flags and the Route3 value, and getRouteInfo
 * reads the travel mode from Route3 first, then RouteData.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.cards.EmptyMessage;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.routedata.RouteData;
import com.google.android.libraries.navigation.internal.routes.RouteOptions;
import com.google.android.libraries.navigation.internal.notice.StatusFlags;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

abstract class LoadState implements StatusFlags
{
  public abstract RouteOptions getOptions();

  public abstract TransitRouteProtos.RouteNavigation getRequestType();

  public abstract EmptyMessage getErrorInfo();

  public abstract RouteData getRouteData();

  @Override
  public abstract Route3 getBusynessProto();

  abstract int getAttempts();

  abstract LoadPhase getPhase();

  abstract boolean isCanceled();

  abstract boolean isRefreshing();

  abstract ParkingSearchRequest getAuthInfo();

  abstract StateBuilder toBuilder();

  public abstract boolean isReady();

  // Starting state: no attempts yet, still initializing, all flags cleared.
  static LoadState createInitial()
  {
    return new StateBuilderImpl().setAttemptCount(0).setPhase(LoadPhase.INITIALIZING).setComplete(false).setFlagB(false).setFlagC(false).build();
  }

  /**
   * Reads the authInfo field of the given RouteData; a null authInfo counts as false, otherwise
   * its isValid value is returned.
   */
  static boolean hasAuthFlag(RouteData stateBuilder)
  {
    ParkingSearchRequest authInfo = stateBuilder.authInfo;
    if (authInfo != null) {
      return authInfo.isValid;
    }
    return false;
  }

  @Override
  public final boolean isAvailable()
  {
    // True in LOADING, and in any phase while refreshing; for example COMPLETE with refreshing set
    // still reports available.
    return getPhase() == LoadPhase.LOADING || isRefreshing();
  }

  @Override
  public final boolean isBusy()
  {
    return getBusynessProto() != null;
  }

  @Override
  public final boolean isOpen()
  {
    // Only an ERROR state that is neither refreshing nor canceled counts; ERROR with isCanceled
    // true gives false.
    return getPhase() == LoadPhase.ERROR && !isRefreshing() && !isCanceled();
  }

  @Override
  public final boolean isClosed()
  {
    Route3 route3 = getBusynessProto();
    // The null check comes first, so a state without a Route3 reports false instead of failing on
    // route3.route.
    return route3 != null && route3.route.isClosed();
  }

  /**
   * Prefers the Route3's travel mode, falls back to the RouteData's, and returns null when neither
   * is set.
   */
  public final TravelMode getRouteInfo()
  {
    Route3 route3 = getBusynessProto();
    if (route3 != null) {
      return route3.getTravelMode();
    }
    RouteData routeData = getRouteData();
    if (routeData != null) {
      return routeData.getTravelMode();
    }
    return null;
  }
}
