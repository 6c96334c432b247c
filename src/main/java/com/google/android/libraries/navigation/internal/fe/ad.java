/*
 * Turns a route into visitable stop elements. c gathers candidate stops: for drive and two-wheeler
 * routes, waypoint fixes matched to polyline indices together with their steps; for other modes,
 * fixes from each leg plus a final point. The public a converts each candidate into an h_2 when
 * its step flag z is set, a numbered i_2 when b reports several stops, or an aa tagged start,
 * middle or end. It then appends intermediate stops from the route's stop groups as bf elements.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.route.ay;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A utility for creating the list of stops along a route. */
public final class ad {

  private static final com.google.android.libraries.navigation.internal.zx.b a_5 =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fe/ad");

  /**
   * Builds a list of stops along a route.
   *
   * @param route the route to add stops for
   * @param includeEndpoints true to include the first and the last stop of the route
   */
  public static List<ab> a(com.google.android.libraries.navigation.internal.ha.ab route, boolean includeEndpoints) {
    List<ab> visitables = new ArrayList<>();
    boolean multiStop = b(route);

    List<a> stops = c(route);
    // Without endpoints the loop runs from 1 to size - 2, so two stops produce nothing here.
    int endIdx = includeEndpoints ? stops.size() : (stops.size() - 1);
    int dropoffIconsBeforeIndex = 0;
    for (int i = includeEndpoints ? 0 : 1; i < endIdx; i++) {
      a stop = stops.get(i);
      y0 latLng = stop.a.y0();
      az step = stop.b;
      if (step != null && step.z) {
        visitables.add(new h_2(latLng));

        // Counts h_2 entries so i_2 numbers skip them: with z set at index 1, indices 2 and 3
        // become 1 and 2.
        ++dropoffIconsBeforeIndex;
        continue;
      }

      if (multiStop) {
        visitables.add(new i_2(latLng, i - dropoffIconsBeforeIndex));
      } else {
        // Position uses the index in the full list, so index 1 of 3 is a middle stop even when
        // endpoints are excluded.
        int pos = a(i, stops.size());
        visitables.add(new aa(latLng, pos));
      }
    }

    // Add the intermediate stops, if any.
    visitables.addAll(a(route));

    return visitables;
  }

  /**
   * Drive and two-wheeler routes defer to db.a.a over the steps; bicycle and walk routes count
   * when they have more than one leg, or one leg whose c holds more than one entry; every other
   * mode is false.
   */
  private static boolean b(com.google.android.libraries.navigation.internal.ha.ab route) {
    if (route.f == com.google.android.libraries.navigation.internal.aec.ab.DRIVE
        || route.f == com.google.android.libraries.navigation.internal.aec.ab.TWO_WHEELER) {
      List<az> steps = Arrays.asList(route.k);
      return com.google.android.libraries.navigation.internal.db.a.a(steps);
    } else if (route.f == com.google.android.libraries.navigation.internal.aec.ab.BICYCLE
        || route.f == com.google.android.libraries.navigation.internal.aec.ab.WALK) {
      return route.c_3 != null
          && (route.c_3.b.length > 1
              || (route.c_3.b.length == 1
                  && route.c_3.b[0].a_5.c.size() > 1));
    }
    return false;
  }

  private static List<a> c(com.google.android.libraries.navigation.internal.ha.ab route) {
    List<h1> path = route.i.v();
    List<a> stops = new ArrayList<>(route.k.length);

    // Driving and two-wheeler routes take their stops from the waypoints.
    if (route.f == com.google.android.libraries.navigation.internal.aec.ab.DRIVE
        || route.f == com.google.android.libraries.navigation.internal.aec.ab.TWO_WHEELER) {
      com.google.android.libraries.navigation.internal.ha.am[] fixes = route.l();
      // zt.ak.a is passed whether there is exactly one fix fewer than steps, the pairing that lets
      // fixes[i] match step i + 1.
      com.google.android.libraries.navigation.internal.zt.ak.a(fixes.length == route.k.length - 1);
      stops.add(new a(path.get(0), route.k[0]));
      for (int i = 0; i < fixes.length; i++) {
        com.google.android.libraries.navigation.internal.ha.am fix = fixes[i];
        int idx = fix.i;
        // Fixes whose index falls outside the polyline are dropped, so the list can be shorter
        // than the steps.
        if (idx >= 0 && idx < path.size()) {
          az step = route.k[(i + 1)];
          stops.add(new a(path.get(idx), step));
        }
      }
      return stops;
    }

    ay routeData = route.c_3;
    // Without route data the list is empty, not even holding the final point.
    if (routeData == null) {
      return stops;
    }

    if (route.f == com.google.android.libraries.navigation.internal.aec.ab.TAXI) {
      int waypointsCount = 0;
      // waypointsCount is 0, so a taxi route gets the first polyline point only when it has no
      // legs.
      if (waypointsCount == routeData.b.length) {
        stops.add(new a(path.get(0)));
      }
    }

    for (int i = 0; i < routeData.b.length; i++) {
      com.google.android.libraries.navigation.internal.ha.y leg = routeData.b[i];
      int offset = 0;
      int distance = 0;
      while (offset < leg.a_5.c.size()) {
        // offset and distance advance together, one fix per entry of the leg's c list.
        com.google.android.libraries.navigation.internal.ha.am fix = leg.b()[offset++].a(0, distance++, 0);
        int idx = fix.i;
        if (idx >= 0 && idx < path.size()) {
          stops.add(new a(path.get(idx)));
        }
      }
    }
    // Always ends with fh.d(path) as a final stop for these modes.
    stops.add(new a(fh.d(path)));

    return stops;
  }

  /** Holds data for a single stop. */
  private static final class a {
    public final h1 a;
    /**
     * Null for every stop not built from drive or two-wheeler steps.
     */
    public final az b;

    public a(h1 point, az step) {
      this.a = point;
      this.b = step;
    }

    public a(h1 point) {
      this(point, /* step= */ null);
    }
  }

  /** Returns the intermediate stops of each stop group of the route. */
  private static dy<ab> a(com.google.android.libraries.navigation.internal.ha.ab route) {
    // Routes where x() is false have no intermediate stops.
    if (!route.x()) {
      return dy.g();
    }

    List<ab> visitables = new ArrayList<>();
    com.google.android.libraries.navigation.internal.ha.aw stops = route.E();
    for (int i = 0, len = stops.a(); i < len; i++) {
      dy<com.google.android.libraries.navigation.internal.ha.aw.b> stop = stops.a(i);
      if (stop == null) {
        continue;
      }

      // The first and the last entry of each group are skipped.
      for (int j = 1, stopCount = stop.size() - 1; j < stopCount; j++) {
        com.google.android.libraries.navigation.internal.ha.aw.b current = stop.get(j);
        // Groups of two or fewer entries add nothing, since their first and last entries are
        // skipped.
        visitables.add(new bf(current.b.g0.y0(), bg.a(current.e), bi.INTERMEDIATE));
      }
    }
    return dy.a(visitables);
  }

  /**
   * Index 0 is checked first, so a single-stop list yields the start position.
   */
  private static int a(int index, int size) {
    if (index == 0) {
      return ac.a;
    }
    if (index == (size - 1)) {
      return ac.c;
    }
    return ac.b;
  }
}
