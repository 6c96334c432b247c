/*
 * Keeps, for each guidance update, the driving alerts that a caller-supplied predicate accepts and
 * whose distance offset lies beyond the route distance. handleResult empties the previous batch
 * first, records the route data, then scans the delay alerts, so results only reflects the most
 * recent update.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.guidance.RouteGuider;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;
import com.google.android.libraries.navigation.internal.results.ResultListener;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zv.eg;

import java.util.ArrayList;
import java.util.List;

public final class TrafficReportCollector implements ResultListener {

  private final am<DrivingAlert> filter;

  private final eg<IncidentType, Integer> thresholds;

  private final Integer windowMinutes;

  private final List<DrivingAlert> results;

  private LatLng2 currentState;

  TrafficReportCollector(
          am<DrivingAlert> filter,
          eg<IncidentType, Integer> thresholds,
          Integer windowMinutes) {
    this.filter = filter;
    this.thresholds = thresholds;
    this.windowMinutes = windowMinutes;
    results = new ArrayList<>();
  }

  @Override
  public final void handleResult(RouteGuider result) {
    // Clearing before the null check means an update without delay data leaves results empty,
    // instead of still holding alerts from an earlier update.
    results.clear();
    LatLng2 routeData = result.routeData;
    this.currentState = routeData;
    DelayType driverAlterData = currentState.delays;
    if (driverAlterData == null) {
      return;
    }

    // Keep the alerts that lie ahead of the current route distance and match the filter.
    double routeDistance = result.getRouteDistance();
    for (DrivingAlert alert : driverAlterData.alerts) {
      // detail is read as Details only when detailCase is 22; any other case falls back to the
      // default instance. A missing distance falls back to the default Distance, so a detail-less
      // alert does not throw at this point.
      DrivingAlert.Details.Distance position = ((alert.detailCase == 22)
              ? (DrivingAlert.Details) alert.detail
              : DrivingAlert.Details.defaultInstance).distance;
      position = position == null
              ? DrivingAlert.Details.Distance.defaultInstance
              : position;
      // The comparison is strict, so an alert whose offset exactly equals the route distance is
      // dropped.
      if (position.offset > routeDistance && filter.a(alert)) {
        results.add(alert);
      }
    }
  }
}
