package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.vehicle2.j_2;
import com.google.android.libraries.navigation.internal.location3.u;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.re.c;
import com.google.android.libraries.navigation.internal.clock.a;

// Filters location fixes by provider, recency and accuracy.
public final class LocationFilter {
  private final q config;
  private final a clock;
  /**
   * Long.MIN_VALUE means no such fix yet. Each window check tests for it before subtracting, so
   * the time difference cannot overflow.
   */
  private long lastGpsTime = Long.MIN_VALUE;
  private long lastCarGpsTime = Long.MIN_VALUE;
  private long lastWearableTime = Long.MIN_VALUE;
  private long lastGeoaTime = Long.MIN_VALUE;
  private boolean hasAcceptedFix;

  public LocationFilter(e_2 settings, a clock) {
    config = settings.g();
    this.clock = clock;
  }

  /**
   * Two thirds of the base limit, and so stricter. Example: a base of 30 gives 20. It applies only
   * while no fix has been accepted.
   */
  private static final float relaxedAccuracyLimit(q config) {
    return 0.6667f * baseAccuracyLimit(config);
  }

  private static final float baseAccuracyLimit(q config) {
    return config.a_5.w;
  }

  public final g_2 filter(g_2 location) {
    if (location == null) {
      return null;
    }

    String provider = location.getProvider();

    // Drop all other sources for a while after a GEOA fix.
    if (provider.equals("geoa")) {
      lastGeoaTime = clock.d();
    } else {
      if (lastGeoaTime != Long.MIN_VALUE
          && clock.d() - lastGeoaTime <= 4000L) {
        return null;
      }
      // Shortly after a Car-GPS fix, drop fixes from other sources unless they report a speed of at
      // least 3 m/s.
      if (!provider.equals("Car-GPS")
          && lastCarGpsTime != Long.MIN_VALUE
          && clock.d() - lastCarGpsTime <= 5000L
          && (!location.hasSpeed() || location.getSpeed() < 3)) {  // m/s
        return null;
      }
      // Drop fixes from other sources shortly after a wearable fix.
      if (provider.equals("Wearable")) {
        lastWearableTime = clock.d();
      } else if (lastWearableTime != Long.MIN_VALUE
              && clock.d() - lastWearableTime <= 60000L) {
        return null;
      }
    }
    // Drop network fixes shortly after a GPS fix.
    if (provider.equals("network")
        && this.lastGpsTime != Long.MIN_VALUE
        && clock.d() < this.lastGpsTime + 10000L) {
      return null;
    }

    if (provider.equals("gps")
        || provider.equals("Car-GPS")
        || provider.equals("Wearable")
        || provider.equals("geoa")
        || location.j()) {
      // This is a GPS location. Record that we saw it.
      lastGpsTime = clock.d();

      boolean accurateFix = hasAcceptedFix
          ? location.hasAccuracy() && location.getAccuracy() <= baseAccuracyLimit(config)
          : location.hasAccuracy() && location.getAccuracy() <= relaxedAccuracyLimit(config);
      // Geoa is explicitly marked as accurate even without accuracy data.
      accurateFix |= provider.equals("geoa");
      // Before any accepted fix, an inaccurate fix still passes, flagged as not accurate. After
      // one is accepted, worse fixes are dropped until expireStaleFix clears the flag.
      if (accurateFix || !hasAcceptedFix) {
        hasAcceptedFix = accurateFix;
        g_2.c builder =
            new g_2.c()
                .a((Location) location)
                .f()
                .a(hasAcceptedFix);
        builder.u = true;
        location = builder.g();
      } else {
        // Don't accept lower accuracy fixes after an accurate one has been accepted.
        return null;
      }
    }

    // Set only for Car-GPS fixes that survive every check above. A dropped one does not extend the
    // window.
    if (provider.equals("Car-GPS")) {
      // Record the time the location from Car-GPS came.
      lastCarGpsTime = clock.d();
    }

    return location;
  }

  public final void expireStaleFix() {
    long expiration = config.a_5.t;
    if (clock.d() > lastGpsTime + expiration) {
      hasAcceptedFix = false;
    }
  }

  public final void onPassiveStateChanged(j_2 info) {
    if (!info.a) {
      // Resetting to the sentinel ends the Car-GPS suppression window at once.
      lastCarGpsTime = Long.MIN_VALUE;
    }
  }

  public final void onWearableStateChanged(c state) {
    if (!state.a) {
      lastWearableTime = Long.MIN_VALUE;
    }
  }

  /**
   * Uses the same 5 s, 60 s and 10 s windows as filter().
   */
  public final u.a getLocationMode() {
    if (lastCarGpsTime != Long.MIN_VALUE
        && clock.d() - lastCarGpsTime <= 5000L) {
      return u.a.PASSIVE;
    } else if (lastWearableTime != Long.MIN_VALUE
            && clock.d() - lastWearableTime <= 60000L) {
      return u.a.PASSIVE;
    } else if (lastGpsTime != Long.MIN_VALUE
        && clock.d() - lastGpsTime < 10000L) {
      return u.a.GPS;
    } else {
      return u.a.GPS_AND_NETWORK;
    }
  }
}
