/*
 * Passes a successful result, cast to a list of route responses, to
 * DirectionsFetcher.recordLatencyMetrics, and logs a failure under DirectionsFetcher.LOGGER
 * without rethrowing it.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.routes.RouteResponse;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.List;

final class AttemptsCallback implements ap
{
  private final DirectionsFetcher directionsFetcher;

  AttemptsCallback(DirectionsFetcher directionsFetcher)
  {
    this.directionsFetcher = directionsFetcher;
  }

  private final void deliver(List<RouteResponse> responses) {
    directionsFetcher.recordLatencyMetrics(responses);
  }

  @Override
  public final void a(Throwable throwable)
  {
    // The throwable is wrapped and logged, not rethrown, so a failure ends here and no metrics are
    // recorded.
    Logs.log(DirectionsFetcher.LOGGER, new RuntimeException(throwable), "Expected attempts to exist");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void a(Object obj)
  {
    // Unchecked cast: a non-List argument throws ClassCastException here, while wrong element
    // types surface only when the list is read.
    deliver((List<RouteResponse>) obj);
  }
}
