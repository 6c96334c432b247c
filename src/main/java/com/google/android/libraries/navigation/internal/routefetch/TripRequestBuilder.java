/*
 * Assembles a route request proto from route information in three stages. It first rebuilds the
 * trip settings with the active legs applied. It then fills a plan message with the route's
 * locations, viapoints and options. Finally it wraps the plan in the outer request together with
 * route hints, config, a step style and flags. Every write uses the same builder steps: when the
 * builder's c_3 flag is set, p() is called and the flag cleared before its b_4 message is cast and
 * written. Each optional field also sets its own presence bit in a_6.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.cards.af;
import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.cards.bc;
import com.google.android.libraries.navigation.internal.navevents2.bh;
import com.google.android.libraries.navigation.internal.navevents2.dj;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.transit.v;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.routing2.fn;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.guidance3.p;
import com.google.android.libraries.navigation.internal.route.ax;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

/**
 * Utilities for building route request protos from route information.
 */
public class TripRequestBuilder {

  /**
   * Used in this class only to warn when a transit request's stops message has g unset.
   */
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/cp/n");

  /**
   * Builds the request proto for the given route information.
   */
  public static fr.j_2 buildRequest(
      com.google.android.libraries.navigation.internal.cv.b routeInfo,
      fr.m_2 otherSettings,
      List<fn> routeHints,
      List<Integer> activeLegs,
      fr.h_2 requestProto) {
    // Short form of the full overload: no parking preferences, an empty list of empty-route
    // messages, and isTrip false.
    return buildRequest(routeInfo,
        otherSettings,
        routeHints,
        activeLegs,
        requestProto,
        null,
        dy.g(),
        false);
  }

  /**
   * Builds the request proto for the given route information.
   */
  public static fr.j_2 buildRequest(
      com.google.android.libraries.navigation.internal.cv.b routeInfo,
      fr.m_2 otherSettings,
      List<fn> routeHints,
      List<Integer> activeLegs,
      fr.h_2 requestProto,
      bc parkingPreferences,
      List<fr.e_2> emptyRouteMessages,
      boolean isTrip) {
    fr.g_2 tripSettings = routeInfo.a_5;
    // A settings builder is started from the route's trip settings so that the active legs can be
    // applied before the settings are built.
    fr.g_2.b tripSettingsBuilder =
        (fr.g_2.b) fr.g_2.U.a(tripSettings);
    // This must run before tripSettingsBuilder.t() below; otherwise the built settings would not
    // carry the active legs.
    p.a(tripSettingsBuilder, activeLegs);
    fr.c.b planBuilder = (fr.c.b) fr.c.w_2.s();
    bh.a turnStyle = routeInfo.u;
    // With no turn style on the route, the plan uses TURN_BY_TURN; otherwise the style is passed
    // through ak.a.
    bh.a pattern =
        turnStyle != null
            ? ak.a(turnStyle)
            : bh.a.TURN_BY_TURN;
    if (planBuilder.c_3) {
      planBuilder.p();
      planBuilder.c_3 = false;
    }
    fr.c plan = (fr.c) planBuilder.b_4;
    // The enum's d number is stored, with presence bit 2.
    plan.f = pattern.d;
    plan.a_6 |= 2;
    com.google.android.libraries.navigation.internal.aec.b routingOptions = routeInfo.c;
    if (planBuilder.c_3) {
      planBuilder.p();
      planBuilder.c_3 = false;
    }
    fr.c planWithOptions = (fr.c) planBuilder.b_4;
    // getClass() serves as a null check here: routingOptions is written unconditionally, so a null
    // value throws NullPointerException.
    routingOptions.getClass();
    planWithOptions.v_2 = routingOptions;
    planWithOptions.a_6 |= 0x200000;
    // Settings are built only after the active legs were applied at the top of the method.
    fr.g_2 builtSettings = (fr.g_2) tripSettingsBuilder.t();
    if (planBuilder.c_3) {
      planBuilder.p();
      planBuilder.c_3 = false;
    }
    fr.c planWithSettings = (fr.c) planBuilder.b_4;
    builtSettings.getClass();
    planWithSettings.g = builtSettings;
    planWithSettings.a_6 |= 4;

    // Locations are appended first and viapoints after them, so in the plan's list every location
    // comes before any viapoint.
    for (az location : routeInfo.l) {
      planBuilder.a(location.h());
    }
    for (ax viapoint : routeInfo.m) {
      planBuilder.a(toLatLngProto(viapoint));
    }
    com.google.android.libraries.navigation.internal.acp.a cameraState = routeInfo.n;
    // From here on, each optional route field is written only when it is non-null; otherwise its
    // presence bit stays clear.
    if (cameraState != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      cameraState.getClass();
      current.e = cameraState;
      current.a_6 |= 1;
    }
    w.a distanceUnit = routeInfo.d;
    if (distanceUnit != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      current.h = distanceUnit.e;
      current.a_6 |= 0x10;
    }
    String label = routeInfo.e;
    if (label != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      label.getClass();
      // label, extraBytes and optionValue share the message field c_3, and b records which one it
      // holds (13, 26 or 28). The last one written wins: with both label and extraBytes non-null,
      // b ends as 26 and c_3 holds extraBytes.
      current.b = 13;
      current.c_3 = label;
    }
    r extraBytes = routeInfo.f;
    if (extraBytes != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      extraBytes.getClass();
      current.b = 26;
      current.c_3 = extraBytes;
    }
    fr.c.a optionValue = routeInfo.g;
    if (optionValue != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      current.c_3 = optionValue.a;
      current.b = 28;
    }
    v transitOptions = routeInfo.h;
    if (transitOptions != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      current.j = transitOptions.a;
      current.a_6 |= 0x100;
    }
    String region = routeInfo.i;
    if (region != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      region.getClass();
      current.a_6 |= 0x200;
      current.k = region;
    }
    r tag = routeInfo.j;
    if (tag != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      tag.getClass();
      current.a_6 |= 0x400;
      current.l = tag;
    }
    boolean avoidTolls = routeInfo.k;
    if (planBuilder.c_3) {
      planBuilder.p();
      planBuilder.c_3 = false;
    }
    fr.c planWithAvoidTolls = (fr.c) planBuilder.b_4;
    // avoidTolls and lowFloor are written with their presence bits even when false, so the request
    // always carries them.
    planWithAvoidTolls.a_6 |= 0x800;
    planWithAvoidTolls.m = avoidTolls;
    boolean lowFloor = routeInfo.q;
    if (planBuilder.c_3) {
      planBuilder.p();
      planBuilder.c_3 = false;
    }
    fr.c planWithLowFloor = (fr.c) planBuilder.b_4;
    planWithLowFloor.a_6 |= 0x40000;
    planWithLowFloor.s = lowFloor;
    // Only when routeInfo.s is false are both q and n set true, with bits 0x4000 and 0x1000; when
    // s is true, neither field is set.
    if (!routeInfo.s) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      current.a_6 |= 0x4000;
      current.q = true;
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c next = (fr.c) planBuilder.b_4;
      next.a_6 |= 0x1000;
      next.n = true;
    }
    if (otherSettings != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      otherSettings.getClass();
      current.r_2 = otherSettings;
      current.a_6 |= 0x20000;
    }
    au parkingSearchRequest = routeInfo.p;
    if (parkingSearchRequest != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      parkingSearchRequest.getClass();
      current.o = parkingSearchRequest;
      current.a_6 |= 0x2000;
    }
    if (parkingPreferences != null) {
      if (planBuilder.c_3) {
        planBuilder.p();
        planBuilder.c_3 = false;
      }
      fr.c current = (fr.c) planBuilder.b_4;
      parkingPreferences.getClass();
      current.u = parkingPreferences;
      current.a_6 |= 0x100000;
    }
    // With the short overload this list is empty, so nothing is added.
    planBuilder.a(emptyRouteMessages);

    fr.j_2.b navigationBuilder =
        (fr.j_2.b) fr.j_2.j.s();
    if (navigationBuilder.c_3) {
      navigationBuilder.p();
      navigationBuilder.c_3 = false;
    }
    fr.j_2 request = (fr.j_2) navigationBuilder.b_4;
    // The plan is complete only at this point; any later change to planBuilder would not reach the
    // request.
    fr.c builtPlan = (fr.c) planBuilder.t();
    builtPlan.getClass();
    request.b = builtPlan;
    request.a_6 |= 1;
    if (navigationBuilder.c_3) {
      navigationBuilder.p();
      navigationBuilder.c_3 = false;
    }
    fr.j_2 requestWithG = (fr.j_2) navigationBuilder.b_4;
    requestWithG.a_6 |= 0x10;
    // g is set true on every request, as is f further down.
    requestWithG.g = true;
    // A null hint list adds nothing; it is not treated as an error.
    if (routeHints != null) {
      navigationBuilder.a(routeHints);
    }
    com.google.android.libraries.navigation.internal.aeu.b.d config = routeInfo.o;
    if (config != null) {
      if (navigationBuilder.c_3) {
        navigationBuilder.p();
        navigationBuilder.c_3 = false;
      }
      fr.j_2 current = (fr.j_2) navigationBuilder.b_4;
      config.getClass();
      current.e = config;
      current.a_6 |= 2;
    }
    if (navigationBuilder.c_3) {
      navigationBuilder.p();
      navigationBuilder.c_3 = false;
    }
    fr.j_2 requestWithF = (fr.j_2) navigationBuilder.b_4;
    requestWithF.a_6 |= 4;
    requestWithF.f = true;
    // Walk and bicycle get TRIP and transit gets STEP_GROUP; any other mode leaves the step style
    // unset.
    ab mode = routeInfo.a();
    // Walking and cycling use a single TRIP step; transit uses STEP_GROUP steps.
    if (mode == ab.WALK || mode == ab.BICYCLE) {
      navigationBuilder.a(fr.j_2.a.TRIP);
    } else if (mode == ab.TRANSIT) {
      navigationBuilder.a(fr.j_2.a.STEP_GROUP);
      fr.l_2 routeStops = routeInfo.a_5.f;
      // When the trip settings have no stops message, the static fr.l_2.j is checked in its place.
      fr.l_2 stopsProto = routeStops != null ? routeStops : fr.l_2.j;
      // This only logs a warning; the request is built the same either way.
      if (!stopsProto.g) {
        com.google.android.libraries.navigation.internal.oo.n_2.a(logger,
            "TransitSummary deprecated fields not suppressed.");
      }
    }
    if (requestProto != null) {
      if (navigationBuilder.c_3) {
        navigationBuilder.p();
        navigationBuilder.c_3 = false;
      }
      fr.j_2 current = (fr.j_2) navigationBuilder.b_4;
      requestProto.getClass();
      current.h = requestProto;
      current.a_6 |= 0x40;
    }
    // isTrip sets i true with bit 0x80; when false, the field stays unset.
    if (isTrip) {
      if (navigationBuilder.c_3) {
        navigationBuilder.p();
        navigationBuilder.c_3 = false;
      }
      fr.j_2 current = (fr.j_2) navigationBuilder.b_4;
      current.a_6 |= 0x80;
      current.i = true;
    }
    return (fr.j_2) navigationBuilder.t();
  }

  /* Converts a viapoint into its proto form, holding its index and coordinates. */
  private static dj toLatLngProto(ax viapoint) {
    // Writes the viapoint's index into b (bit 1) and its coordinates into a nested message set as
    // c (bit 2).
    dj.a selectionBuilder = (dj.a) dj.d.s();
    int waypoint = viapoint.b();
    if (selectionBuilder.c_3) {
      selectionBuilder.p();
      selectionBuilder.c_3 = false;
    }
    dj selection = (dj) selectionBuilder.b_4;
    selection.a |= 1;
    selection.b = waypoint;
    af.a latLngBuilder = (af.a) af.d.s();
    // Latitude comes from g0 and longitude from h0 on viapoint.a(), stored with bits 1 and 2
    // respectively.
    double latitude = viapoint.a().g0;
    if (latLngBuilder.c_3) {
      latLngBuilder.p();
      latLngBuilder.c_3 = false;
    }
    af latLng = (af) latLngBuilder.b_4;
    latLng.a |= 1;
    latLng.b = latitude;
    double longitude = viapoint.a().h0;
    if (latLngBuilder.c_3) {
      latLngBuilder.p();
      latLngBuilder.c_3 = false;
    }
    af latLngWithLongitude = (af) latLngBuilder.b_4;
    latLngWithLongitude.a |= 2;
    latLngWithLongitude.c = longitude;
    if (selectionBuilder.c_3) {
      selectionBuilder.p();
      selectionBuilder.c_3 = false;
    }
    dj selectionWithLatLng = (dj) selectionBuilder.b_4;
    // The coordinate message is built only after both coordinates are written, and only then set
    // on the selection.
    af builtLatLng = (af) latLngBuilder.t();
    builtLatLng.getClass();
    selectionWithLatLng.c = builtLatLng;
    selectionWithLatLng.a |= 2;
    return (dj) selectionBuilder.t();
  }
}
