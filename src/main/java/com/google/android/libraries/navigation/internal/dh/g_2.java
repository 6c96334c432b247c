/*
 * Decides whether a route qualifies from route fields, a stored preference and the current
 * location. The public entry turns the preference into a boolean. The main check then rejects
 * routes by their mode and display option, and falls back to a location test only when no earlier
 * condition passes. Every method is static, so nothing is kept between calls.
 */
package com.google.android.libraries.navigation.internal.dh;

import android.location.Location;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.navevents2.bh;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.guidance3.x;
import com.google.android.libraries.navigation.internal.zv.ew;

public final class g_2 {
  private static final ew<ab> a_5 = ew.a(ab.DRIVE, ab.TAXI, ab.BICYCLE, ab.TWO_WHEELER);

  public static boolean a(
      com.google.android.libraries.navigation.internal.ha.ab route,
      com.google.android.libraries.navigation.internal.nb.a snapshot,
      com.google.android.libraries.navigation.internal.od.f_2 pref,
      com.google.android.libraries.navigation.internal.cz.b guidanceSessionProvider) {
    return a(route, snapshot, a(pref), guidanceSessionProvider, false);
  }

  private static boolean a(com.google.android.libraries.navigation.internal.ha.ab route, com.google.android.libraries.navigation.internal.nb.a snapshot, boolean isDetailEnabled, com.google.android.libraries.navigation.internal.cz.b guidanceSessionProvider, boolean flag) {
    // Each early return rejects the route: a null route, a k[1] entry whose b() is true, a mode
    // route.f not in x.a, or a WALK route whose A() is false.
    if(route == null) return false;
    if(route.k[1] != null && route.k[1].b()) {
      return false;
    } else if (!x.a.contains(route.f)) {
      return false;
    } else if (route.f == ab.WALK && !route.A()) {
      return false;
    }

    // The code route.c_3.a_5.e is resolved through bh.a.a and falls back to SUMMARY when it maps
    // to nothing; TURN_BY_TURN then needs route.I and STEPS needs route.c_3.a_5.f.
    bh.a option = ((bh.a)null).a(route.c_3.a_5.e);
    if(option == null) option = ((bh.a)null).SUMMARY;
    if(option.equals(((bh.a)null).TURN_BY_TURN) && !route.I) {
      return false;
    }
    option = ((bh.a)null).a(route.c_3.a_5.e);
    if(option == null) option = ((bh.a)null).SUMMARY;
    if(option.equals(((bh.a)null).STEPS) && !route.c_3.a_5.f) {
      return false;
    }
    // The location test decides only when k[0].b() is false and the preference is off.
    if(route.k[0].b()) {
      return true;
    } else if(isDetailEnabled) {
      return true;
    } else {
      return a(route, (Integer)null, snapshot, guidanceSessionProvider);
    }
  }

  private static boolean a(com.google.android.libraries.navigation.internal.ha.ab route, Integer nullpt, com.google.android.libraries.navigation.internal.nb.a snapshot, com.google.android.libraries.navigation.internal.cz.b guidanceSessionProvider) {
    return (a(route, null, snapshot, guidanceSessionProvider, false));
  }

  // True when there is no location yet, or the current location lies within the scaled tolerance of the route.
  private static boolean a(com.google.android.libraries.navigation.internal.ha.ab route, Integer nullpt, com.google.android.libraries.navigation.internal.nb.a snapshot, com.google.android.libraries.navigation.internal.cz.b guidanceSessionProvider, boolean b) {
    // Both snapshot checks must pass before the location is read, so a missing location yields
    // true only after them.
    if(!snapshot.f()) return false;
    else if(!snapshot.e()) return false;
    Location location = snapshot.g();
    if(location == null) return true;
    h1 intpt = h1.h(location.getLatitude(), location.getLongitude());
    // The tolerance is h1.a of the point's h0 field times the provider's factor, e.g. 50 times 1.5
    // gives 75.
    double distance = h1.a(h1.b(intpt.h0)) * guidanceSessionProvider.a();
    // Without an index route.b does the match, and with one route.a also gets it; a non-null
    // result means a match.
    if(nullpt == null) {
      return route.b(intpt, distance) != null;
    } else {
      return route.a(intpt, distance, nullpt.intValue()) != null;
    }
  }

  private static boolean a(com.google.android.libraries.navigation.internal.od.f_2 pref) {
    // Any stored value other than "0" counts as on; an unset key falls back to "0", so "1" gives
    // true and an unset key false.
    return !"0".equals(pref.a(com.google.android.libraries.navigation.internal.od.g_2.B, "0"));
  }
}
