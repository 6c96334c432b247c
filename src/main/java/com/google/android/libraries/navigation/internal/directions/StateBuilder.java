/*
 * Chained setter contract for LoadState: every setter returns a StateBuilder so calls can be
 * strung together, and build turns the collected values into a LoadState, as createInitial does
 * through StateBuilderImpl.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.routes.RouteOptions;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.routedata.RouteData;

abstract class StateBuilder
{
  abstract StateBuilder setComplete(boolean flag);

  abstract StateBuilder setAttemptCount(int count);

  abstract StateBuilder setRouteNavigation(TransitRouteProtos.RouteNavigation request);

  abstract StateBuilder setOptions(RouteOptions options);

  abstract StateBuilder setBusynessProto(Route3 proto);

  abstract StateBuilder setRouteData(RouteData data);

  abstract StateBuilder setFlagB(boolean flag);

  abstract StateBuilder setFlagC(boolean flag);

  abstract StateBuilder setPhase(LoadPhase phase);

  /**
   * Which LoadState getter setComplete, setFlagB and setFlagC feed is fixed by the implementation,
   * not by this contract.
   */
  abstract LoadState build();
}
