/*
 * Turns a base trip request into a finished one in a single build() call. build() copies the base
 * request and forces its mode options to one chosen mode with STRICT blending. It then lets the
 * injected RequestModifier change the copy. After that it writes trip order or target distance,
 * display options, preferences and report settings. Callers set up the builder before build()
 * through the public fields (preferences, token, travelMode, clientContext) and the two setters.
 * Anything written after the modifier runs overrides what the modifier put in the same fields.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.navevents2.aa;
import com.google.android.libraries.navigation.internal.navevents2.bh;
import com.google.android.libraries.navigation.internal.navevents2.ci;
import com.google.android.libraries.navigation.internal.navevents2.cw;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.transit.q;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.EnumMap;
import java.util.Map;

/**
 * Builds a route request from a base request, applying routing preferences
 * and defaults.
 *
 * Can be modified by an injected RequestModifier.
 */
public final class RouteRequestBuilder {

  private final RequestModifier modifier;
  private final fr.g_2 baseRequest;
  private final ab defaultMode;

  /**
   * Null by default. When null, build() leaves the traffic restrictions and avoid flags it copied
   * as they are. A non-null but empty map clears the restrictions list and sets nothing else.
   */
  public EnumMap<RoutePreference, Integer> preferences;
  /**
   * Set only by setTripOrderPoint and never reset. Once true, build() ignores the target distance
   * point, even if the trip order point is null.
   */
  private boolean useTripOrder;

  private r tripOrderPoint;

  private r targetDistancePoint;
  /**
   * -1 means no distance. build() sends it only when it is zero or more, truncated to an int.
   */
  private double targetDistance;

  /**
   * When non-null, build() stores it in the report settings. When null, any token already in the
   * copied report settings is kept.
   */
  public r token;

  /**
   * Takes precedence over every other mode source in build(). When null, the mode comes from the
   * base request or from the constructor.
   */
  public ab travelMode;

  /**
   * Written into the request only when non-null.
   */
  public com.google.android.libraries.navigation.internal.aec.c clientContext;

  public RouteRequestBuilder(
      RequestModifier modifier, fr.g_2 baseRequest, ab defaultMode) {
    this.modifier = modifier;
    this.baseRequest = baseRequest;
    this.defaultMode = defaultMode; // used unless a travel mode is set or the base request is strict
    // Starts at -1 so build() sends no distance until setTargetDistance supplies one.
    this.targetDistance = -1d;
  }

  public final fr.g_2 build() {
    cw opts = baseRequest.e;
    if (opts == null) {
      opts = cw.m;
    }
    // This local shadows the field of the same name; the field is read only in the last else
    // branch.
    ab defaultMode = this.travelMode;
    if (defaultMode == null) {
      cw.c blendMode = cw.c.a(opts.c_3);
      // A blend value that cw.c.a cannot map counts as BLENDED, so only an explicit STRICT takes
      // the mode from the base request. Example: travelMode null, base blend STRICT and b unmapped
      // by ab.a gives MIXED. The same base with blend BLENDED gives the constructor's mode.
      if ((blendMode == null ? cw.c.BLENDED : blendMode) == cw.c.STRICT) {
        // use the mode of the base request, falling back to MIXED
        // if there's nothing in the base request
        defaultMode = ab.a(opts.b);
        if (defaultMode == null) {
          defaultMode = ab.MIXED;
        }
      } else {
        defaultMode = this.defaultMode;
      }
    }

    fr.g_2.b tripBuilder = (fr.g_2.b) fr.g_2.U.a(baseRequest);

    cw.b optsBuilder = (cw.b) cw.m.a(opts);
    // default to requested mode
    if (optsBuilder.c_3) {
      optsBuilder.p();
      optsBuilder.c_3 = false;
    }
    cw mutableOpts = (cw) optsBuilder.b_4;
    // However the mode was chosen, the options end up with that mode and STRICT blending, so the
    // mode picked above is the one sent.
    mutableOpts.b = defaultMode.k;
    mutableOpts.a_6 |= 1;
    if (optsBuilder.c_3) {
      optsBuilder.p();
      optsBuilder.c_3 = false;
    }
    mutableOpts = (cw) optsBuilder.b_4;
    mutableOpts.c_3 = cw.c.STRICT.d;
    mutableOpts.a_6 |= 2;
    if (optsBuilder.c_3) {
      optsBuilder.p();
      optsBuilder.c_3 = false;
    }
    mutableOpts = (cw) optsBuilder.b_4;
    // The l and e flags are forced to false, whatever the base request held.
    mutableOpts.a_6 |= 0x400;
    mutableOpts.l = false;
    if (optsBuilder.c_3) {
      optsBuilder.p();
      optsBuilder.c_3 = false;
    }
    mutableOpts = (cw) optsBuilder.b_4;
    mutableOpts.a_6 |= 8;
    mutableOpts.e = false;
    // t() yields the finished options. They replace e on the trip and set bit 1 of a_6.
    cw trafficDisplayOptions = (cw) optsBuilder.t();

    if (tripBuilder.c_3) {
      tripBuilder.p();
      tripBuilder.c_3 = false;
    }
    fr.g_2 trip = (fr.g_2) tripBuilder.b_4;
    trip.e = trafficDisplayOptions;
    trip.a_6 |= 1;

    // clientContext is written before the modifier runs, so a modifier can still replace it.
    if (this.clientContext != null) {
      if (tripBuilder.c_3) {
        tripBuilder.p();
        tripBuilder.c_3 = false;
      }
      fr.g_2 tripWithContext = (fr.g_2) tripBuilder.b_4;
      tripWithContext.M = this.clientContext;
      tripWithContext.b |= 0x8000;
    }

    // The return value is ignored, so a modifier has an effect only by changing the builder passed
    // in. It sees the mode options and client context already set. Trip order, target distance,
    // display options, preferences and report settings are written after it.
    modifier.modify(tripBuilder);

    // Trip order wins over target distance. After setTripOrderPoint, the target distance branch is
    // skipped, and if that call passed null, neither request is added. When neither branch runs, y
    // and w stay as the base request or modifier left them.
    if (useTripOrder && tripOrderPoint != null) {
      bh.d.a requestBuilder = (bh.d.a) bh.d.c.s();
      r point = ak.a(tripOrderPoint);
      if (requestBuilder.c_3) {
        requestBuilder.p();
        requestBuilder.c_3 = false;
      }
      bh.d mutableRequest = (bh.d) requestBuilder.b_4;
      mutableRequest.a |= 1;
      mutableRequest.b = point;
      if (tripBuilder.c_3) {
        tripBuilder.p();
        tripBuilder.c_3 = false;
      }
      fr.g_2 tripWithOrder = (fr.g_2) tripBuilder.b_4;
      tripWithOrder.y = (bh.d) requestBuilder.t();
      tripWithOrder.a_6 |= 0x1000000;
    } else if (!useTripOrder && targetDistancePoint != null) {
      bh.e_2.a trendRequest = (bh.e_2.a) bh.e_2.d.s();
      r point = ak.a(targetDistancePoint);
      if (trendRequest.c_3) {
        trendRequest.p();
        trendRequest.c_3 = false;
      }
      bh.e_2 mutableTrend = (bh.e_2) trendRequest.b_4;
      mutableTrend.a |= 1;
      mutableTrend.b = point;
      // The default of -1 skips the distance, so only the point is sent. Example: 1500.9 is cast
      // to 1500, and 0 is sent as 0.
      if (targetDistance >= 0) {
        int distance = (int) targetDistance;
        if (trendRequest.c_3) {
          trendRequest.p();
          trendRequest.c_3 = false;
        }
        mutableTrend = (bh.e_2) trendRequest.b_4;
        mutableTrend.a |= 2;
        mutableTrend.c = distance;
      }
      if (tripBuilder.c_3) {
        tripBuilder.p();
        tripBuilder.c_3 = false;
      }
      fr.g_2 tripWithTrend = (fr.g_2) tripBuilder.b_4;
      tripWithTrend.w = (bh.e_2) trendRequest.t();
      tripWithTrend.a_6 |= 0x400000;
    }

    // Whatever L holds after the modifier, its c is forced false; an unset L starts from the
    // default instance d.
    com.google.android.libraries.navigation.internal.adz.a displayOptions =
        ((fr.g_2) tripBuilder.b_4).L;
    if (displayOptions == null) {
      displayOptions = com.google.android.libraries.navigation.internal.adz.a.d;
    }
    com.google.android.libraries.navigation.internal.adz.a.a_2 opts2Builder =
        (com.google.android.libraries.navigation.internal.adz.a.a_2)
            com.google.android.libraries.navigation.internal.adz.a.d.a(displayOptions);
    if (opts2Builder.c_3) {
      opts2Builder.p();
      opts2Builder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.adz.a mutableOpts2 =
        (com.google.android.libraries.navigation.internal.adz.a) opts2Builder.b_4;
    mutableOpts2.a_6 |= 0x10;
    mutableOpts2.c = false;
    com.google.android.libraries.navigation.internal.adz.a opts2 =
        (com.google.android.libraries.navigation.internal.adz.a) opts2Builder.t();
    if (tripBuilder.c_3) {
      tripBuilder.p();
      tripBuilder.c_3 = false;
    }
    fr.g_2 tripWithOpts2 = (fr.g_2) tripBuilder.b_4;
    tripWithOpts2.L = opts2;
    tripWithOpts2.b |= 0x4000;

    aa trafficOptions = ((fr.g_2) tripBuilder.b_4).g;
    if (trafficOptions == null) {
      trafficOptions = aa.n;
    }
    aa.b trafficBuilder = (aa.b) aa.n.a(trafficOptions);
    if (preferences != null) {
      // clear existing restrictions
      if (trafficBuilder.c_3) {
        trafficBuilder.p();
        trafficBuilder.c_3 = false;
      }
      ((aa) trafficBuilder.b_4).h = at.x();
      // Convert from the type-safe enum to proto fields
      for (Map.Entry<RoutePreference, Integer> entry :
          ak.a(preferences).entrySet()) {
        RoutePreference key = ak.a(entry.getKey());
        int value = ak.a(entry.getValue()).intValue();

        switch (key) {
          case GOOD_TO_GO:
            {
              // not applied to the request
              q.c goodToGo = q.c.US_WA_GOOD_TO_GO;
            }
            break;
          case AVOID_HIGHWAYS:
            {
              // Any non-zero value means avoid. A value of 0 writes an explicit false rather than
              // leaving the field unset.
              boolean avoid = value != 0;
              if (trafficBuilder.c_3) {
                trafficBuilder.p();
                trafficBuilder.c_3 = false;
              }
              aa mutableTraffic = (aa) trafficBuilder.b_4;
              mutableTraffic.a_6 |= 1;
              mutableTraffic.b = avoid;
            }
            break;
          case AVOID_TOLLS:
            {
              boolean avoid = value != 0;
              if (trafficBuilder.c_3) {
                trafficBuilder.p();
                trafficBuilder.c_3 = false;
              }
              aa mutableTraffic = (aa) trafficBuilder.b_4;
              mutableTraffic.a_6 |= 2;
              mutableTraffic.c_3 = avoid;
            }
            break;
          case AVOID_FERRIES:
            {
              // Unlike highways and tolls, the ferry flag is written on the trip itself, not on
              // the traffic options.
              boolean avoid = value != 0;
              if (tripBuilder.c_3) {
                tripBuilder.p();
                tripBuilder.c_3 = false;
              }
              fr.g_2 mutableTrip = (fr.g_2) tripBuilder.b_4;
              mutableTrip.a_6 |= 0x400;
              mutableTrip.n = avoid;
            }
            break;
          case AVOID_ODD_EVEN_ROADS:
          case AVOID_RODIZIO_AREAS:
          case AVOID_MANILA_NUMBER_CODING_ROADS:
          case AVOID_SANTIAGO_SELLO_VERDE_ROADS:
            // These four keys are handed whole to applyPreference, which writes into the traffic
            // builder.
            applyPreference(trafficBuilder, entry);
            break;
          case TRIP_ORDER:
            {
              // The int is the code of an fr.g_2.a value, and that value's d is what gets stored
              // in m.
              fr.g_2.a tripOrder = fr.g_2.a.a(value);
              if (tripBuilder.c_3) {
                tripBuilder.p();
                tripBuilder.c_3 = false;
              }
              fr.g_2 mutableTrip = (fr.g_2) tripBuilder.b_4;
              mutableTrip.m = tripOrder.d;
              mutableTrip.a_6 |= 0x200;
            }
            break;
          case TARGET_DISTANCE:
            {
              if (tripBuilder.c_3) {
                tripBuilder.p();
                tripBuilder.c_3 = false;
              }
              fr.g_2 mutableTrip = (fr.g_2) tripBuilder.b_4;
              // Example: 5000 sets l to 5000 along with its bit. 0 or -3 clears both, removing any
              // value from the base request or the modifier.
              if (value > 0) {
                mutableTrip.a_6 |= 0x100;
                mutableTrip.l = value;
              } else {
                mutableTrip.a_6 &= ~0x100;
                mutableTrip.l = 0;
              }
            }
            break;
          default:
            break;
        }
      }
    }
    // Report settings are overwritten whether or not preferences were given. They always get the
    // navigation report kind, and f is cleared along with its bit.
    ci reportSettings = ((aa) trafficBuilder.b_4).f;
    if (reportSettings == null) {
      reportSettings = ci.g;
    }
    ci.a reportBuilder = (ci.a) ci.g.a(reportSettings);
    if (reportBuilder.c_3) {
      reportBuilder.p();
      reportBuilder.c_3 = false;
    }
    ci mutableReport = (ci) reportBuilder.b_4;
    mutableReport.d_4 = ci.c.TRIP_TRAFFIC_REPORT_NAVIGATION.b;
    mutableReport.a |= 0x40;
    if (reportBuilder.c_3) {
      reportBuilder.p();
      reportBuilder.c_3 = false;
    }
    mutableReport = (ci) reportBuilder.b_4;
    mutableReport.a &= ~0x100;
    mutableReport.f = 0;
    if (token != null) {
      if (reportBuilder.c_3) {
        reportBuilder.p();
        reportBuilder.c_3 = false;
      }
      mutableReport = (ci) reportBuilder.b_4;
      mutableReport.a = 1 | mutableReport.a;
      mutableReport.b_4 = token;
    }
    if (trafficBuilder.c_3) {
      trafficBuilder.p();
      trafficBuilder.c_3 = false;
    }
    aa mutableTraffic = (aa) trafficBuilder.b_4;
    mutableTraffic.f = (ci) reportBuilder.t();
    mutableTraffic.a_6 |= 0x80;

    // The traffic options, now holding preferences and report settings, replace g on the trip.
    // This is the last write before t() returns the request.
    if (tripBuilder.c_3) {
      tripBuilder.p();
      tripBuilder.c_3 = false;
    }
    fr.g_2 tripWithOptions = (fr.g_2) tripBuilder.b_4;
    tripWithOptions.g = (aa) trafficBuilder.t();
    tripWithOptions.a_6 |= 4;

    return (fr.g_2) tripBuilder.t();
  }

  /**
   * Maps each of the four keys to its own cq.b constant and passes the traffic builder plus the
   * value, converted by aa.a.a_2.a, to cq.d.a. Any other key does nothing.
   */
  private static void applyPreference(aa.b destination, Map.Entry<RoutePreference, Integer> preference) {
    switch (preference.getKey()) {
      case AVOID_ODD_EVEN_ROADS:
        com.google.android.libraries.navigation.internal.cq.d.a(
            com.google.android.libraries.navigation.internal.cq.b.a, destination,
            aa.a.a_2.a(preference.getValue().intValue()));
        break;
      case AVOID_RODIZIO_AREAS:
        com.google.android.libraries.navigation.internal.cq.d.a(
            com.google.android.libraries.navigation.internal.cq.b.b, destination,
            aa.a.a_2.a(preference.getValue().intValue()));
        break;
      case AVOID_MANILA_NUMBER_CODING_ROADS:
        com.google.android.libraries.navigation.internal.cq.d.a(
            com.google.android.libraries.navigation.internal.cq.b.c, destination,
            aa.a.a_2.a(preference.getValue().intValue()));
        break;
      case AVOID_SANTIAGO_SELLO_VERDE_ROADS:
        com.google.android.libraries.navigation.internal.cq.d.a(
            com.google.android.libraries.navigation.internal.cq.b.d, destination,
            aa.a.a_2.a(preference.getValue().intValue()));
        break;
      default: // fall out
    }
  }

  /**
   * Switches build() to trip order for the rest of this builder's life. A later setTargetDistance
   * still stores its values, but build() no longer uses them.
   */
  public final RouteRequestBuilder setTripOrderPoint(r tripOrderPoint) {
    this.useTripOrder = true;
    this.tripOrderPoint = tripOrderPoint;
    return this;
  }

  /**
   * A negative distance sends the point without a distance. Used only when setTripOrderPoint was
   * never called and point is non-null.
   */
  public final RouteRequestBuilder setTargetDistance(r point, double targetDistance) {
    this.targetDistancePoint = point;
    this.targetDistance = targetDistance;
    return this;
  }
}
