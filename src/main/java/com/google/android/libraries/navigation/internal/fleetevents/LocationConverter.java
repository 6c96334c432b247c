/*
 * Builds an n_2 vehicle-state message from up to three Android Location fixes plus a foreground
 * flag. createUpdate first takes the road-snapped status and the full set of position, accuracy,
 * bearing, speed, altitude, provider and timestamp values from the processed fix through
 * fillLocationFields. It then takes a smaller set from the raw fix, and another from the
 * alternate-provider fix through setRawLocation. A null fix is skipped. Fix times are moved from
 * the boot-relative clock to wall-clock milliseconds with one class-wide offset. Instance fields
 * remember the previous processed fix's time, so the repeat count depends on the order of calls on
 * one instance.
 */
package com.google.android.libraries.navigation.internal.fleetevents;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.core.ae;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.av;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.core.o_2;
import com.google.android.libraries.navigation.internal.vehicle.d;
import com.google.android.libraries.navigation.internal.vehicle.n_2;

/**
 * Converts raw {@link Location} objects to the proto message for a single vehicle state update.
 */
public final class LocationConverter {
  // Offset from the boot-relative clock to the wall clock, in milliseconds.
  private static final long BOOT_WALL_OFFSET_MS =
      System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000L;

  // Tracks repeated fixes that carry the same timestamp.
  private int repeatCount = 0;
  /**
   * Boot-clock time (elapsedRealtime) at which the current run of same-timestamp fixes began; it
   * stays 0 until the first processed fix, and the repeat check reads 0 as no run started.
   */
  private long repeatStartMs = 0;
  /**
   * Converted wall-clock time of the fix that started the current run; each new processed fix is
   * compared against it.
   */
  private long lastFixTimeMs = 0;

  /**
   * Creates an update message from client {@link Location} objects.
   *
   * @param processedLocation The processed client-side location, or null.
   * @param rawLocation The raw location, or null.
   * @param altProviderLocation The location provided by the location client, or null.
   * @param isInForeground Flag stored on the update.
   * @return A single vehicle update object.
   */
  public final n_2 createUpdate(Location processedLocation, Location rawLocation,
      Location altProviderLocation, boolean isInForeground) {
    // This builder collects every field set below and becomes the returned message only at the
    // final build.
    n_2.a vehicleModelBuilder = (n_2.a) n_2.x.s();
    if (processedLocation != null) {
      Bundle extras = processedLocation.getExtras();
      // The flag comes from the extras key is_road_snapped; missing extras or a missing key both
      // give false.
      o_2 isRoadSnapped = o_2.a(extras != null && extras.getBoolean("is_road_snapped", false));
      // Before each write, the builder's c_3 flag is checked and, if set, p() is called and the
      // flag cleared; the same guard precedes every field write in this class, so new writes must
      // keep it.
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      n_2 vehicleModel = (n_2) vehicleModelBuilder.b_4;
      // getClass() throws NullPointerException on a null value, so a null never reaches the
      // message; the same idiom recurs before each object assignment below.
      isRoadSnapped.getClass();
      vehicleModel.l = isRoadSnapped;
      // Fills the remaining processed-fix fields and advances the repeat-tracking state, so that
      // state changes only on calls that supply a processed fix.
      fillLocationFields(processedLocation, vehicleModelBuilder);
    }

    // The raw fix contributes only coordinates, timestamp, accuracy and provider; unlike the
    // alternate-provider path, accuracy is stored without a hasAccuracy check, so it is whatever
    // getAccuracy returns.
    if (rawLocation != null) {
      // Latitude and longitude are set one at a time on a separate coordinate builder, each behind
      // the same c_3 guard, before the result is attached.
      at.b latLngBuilder = (com.google.android.libraries.navigation.internal.afj.a.a_2) com.google.android.libraries.navigation.internal.afj.a.c.s();
      double latitude = rawLocation.getLatitude();
      if (latLngBuilder.c_3) {
        latLngBuilder.p();
        latLngBuilder.c_3 = false;
      }
      com.google.android.libraries.navigation.internal.afj.a latLng = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4;
      latLng.a_6 = latitude;

      double longitude = rawLocation.getLongitude();
      if (latLngBuilder.c_3) {
        latLngBuilder.p();
        latLngBuilder.c_3 = false;
      }
      latLng = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4;
      latLng.b = longitude;

      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      n_2 vehicleModel = (n_2) vehicleModelBuilder.b_4;
      // The coordinate object from latLngBuilder.t() is attached only after both latitude and
      // longitude are set, so this step must stay after them.
      com.google.android.libraries.navigation.internal.afj.a rawLatLng = (com.google.android.libraries.navigation.internal.afj.a) (at) latLngBuilder.t();
      rawLatLng.getClass();
      vehicleModel.p = rawLatLng;

      // The timestamp comes from the fix's elapsed-realtime nanos, not Location.getTime(),
      // converted through toWallClockMillis.
      dt rawTimestamp = com.google.android.libraries.navigation.internal.aet.c.a(toWallClockMillis(rawLocation));
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      rawTimestamp.getClass();
      vehicleModel.q = rawTimestamp;

      ae rawAccuracy = ae.a(rawLocation.getAccuracy());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      rawAccuracy.getClass();
      vehicleModel.s = rawAccuracy;

      // The provider string is mapped to a sensor constant, and that constant's a() result is what
      // gets stored.
      d rawSensorType = toSensorType(rawLocation.getProvider());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      vehicleModel.r = rawSensorType.a();
    }

    // Runs even when both fixes above were null; it returns at once for a null alternate fix.
    setRawLocation(altProviderLocation, vehicleModelBuilder);

    // The foreground flag is written on every call, so even a call with all three fixes null
    // yields a message carrying it.
    o_2 foreground = o_2.a(isInForeground);
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    n_2 vehicleModel2 = (n_2) vehicleModelBuilder.b_4;
    foreground.getClass();
    vehicleModel2.m = foreground;

    return (n_2) (at) vehicleModelBuilder.t();
  }

  /**
   * Copies coordinates, converted timestamp, provider and, when present, horizontal accuracy from
   * the alternate-provider fix into message fields separate from the raw-fix ones; being static,
   * it never touches repeat tracking.
   */
  private static void setRawLocation(Location altProviderLocation,
      n_2.a vehicleModelBuilder) {
    if (altProviderLocation == null) {
      return;
    }

    at.b latLngBuilder = (com.google.android.libraries.navigation.internal.afj.a.a_2) com.google.android.libraries.navigation.internal.afj.a.c.s();
    double latitude = altProviderLocation.getLatitude();
    if (latLngBuilder.c_3) {
      latLngBuilder.p();
      latLngBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.afj.a latLng = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4;
    latLng.a_6 = latitude;

    double longitude = altProviderLocation.getLongitude();
    if (latLngBuilder.c_3) {
      latLngBuilder.p();
      latLngBuilder.c_3 = false;
    }
    latLng = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4;
    latLng.b = longitude;

    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    n_2 vehicleModel = (n_2) vehicleModelBuilder.b_4;
    com.google.android.libraries.navigation.internal.afj.a altLatLng = (com.google.android.libraries.navigation.internal.afj.a) (at) latLngBuilder.t();
    altLatLng.getClass();
    vehicleModel.t = altLatLng;

    final dt timestamp =
        com.google.android.libraries.navigation.internal.aet.c.a(toWallClockMillis(altProviderLocation));
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    vehicleModel = (n_2) vehicleModelBuilder.b_4;
    timestamp.getClass();
    vehicleModel.u = timestamp;

    // Accuracy is optional here; without it, that field is left unset.
    if (altProviderLocation.hasAccuracy()) {
      ae accuracyM = ae.a(altProviderLocation.getAccuracy());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      accuracyM.getClass();
      vehicleModel.w = accuracyM;
    }

    d sensorType = toSensorType(altProviderLocation.getProvider());
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    vehicleModel = (n_2) vehicleModelBuilder.b_4;
    vehicleModel.v = sensorType.a();
  }

  /**
   * Each optional Location value is copied only when its has-method reports it present; provider,
   * converted timestamp and the two repeat statistics are always written, in that order, with the
   * repeat state updated just before the statistics.
   */
  private void fillLocationFields(Location location,
      n_2.a vehicleModelBuilder) {
    at.b latLngBuilder = (com.google.android.libraries.navigation.internal.afj.a.a_2) com.google.android.libraries.navigation.internal.afj.a.c.s();
    double latitude = location.getLatitude();
    if (latLngBuilder.c_3) {
      latLngBuilder.p();
      latLngBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.afj.a latLng = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4;
    latLng.a_6 = latitude;

    double longitude = location.getLongitude();
    if (latLngBuilder.c_3) {
      latLngBuilder.p();
      latLngBuilder.c_3 = false;
    }
    latLng = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4;
    latLng.b = longitude;

    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    n_2 vehicleModel = (n_2) vehicleModelBuilder.b_4;
    com.google.android.libraries.navigation.internal.afj.a locationLatLng = (com.google.android.libraries.navigation.internal.afj.a) (at) latLngBuilder.t();
    locationLatLng.getClass();
    vehicleModel.a = locationLatLng;

    if (location.hasAccuracy()) {
      ae accuracyM = ae.a(location.getAccuracy());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      accuracyM.getClass();
      vehicleModel.b = accuracyM;
    }

    if (location.hasBearing()) {
      // Bearing is truncated to whole degrees, so 359.7 becomes 359.
      av bearingDeg = av.b((int) location.getBearing());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      bearingDeg.getClass();
      vehicleModel.c = bearingDeg;
    }

    // hasBearingAccuracy, hasSpeedAccuracy and hasVerticalAccuracy exist only from API level 26,
    // so the SDK check must come first and short-circuit on older devices.
    if (Build.VERSION.SDK_INT >= 26 && location.hasBearingAccuracy()) {
      ae accuracyDeg = ae.a(location.getBearingAccuracyDegrees());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      accuracyDeg.getClass();
      vehicleModel.d = accuracyDeg;
    }

    if (location.hasSpeed()) {
      // Speed is stored twice: as m/s times 3.6 truncated to whole km/h (10 m/s gives 36, and 2.9
      // m/s gives 10.44, so 10), and below as the unrounded m/s value.
      av speedKph = av.b((int) (location.getSpeed() * 3.6));
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      speedKph.getClass();
      vehicleModel.g = speedKph;

      ae speedMps = ae.a(location.getSpeed());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      speedMps.getClass();
      vehicleModel.h = speedMps;
    }

    if (Build.VERSION.SDK_INT >= 26 && location.hasSpeedAccuracy()) {
      ae accuracyMps = ae.a(location.getSpeedAccuracyMetersPerSecond());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      accuracyMps.getClass();
      vehicleModel.i = accuracyMps;
    }

    if (location.hasAltitude()) {
      ae altitudeM = ae.a(location.getAltitude());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      altitudeM.getClass();
      vehicleModel.e = altitudeM;
    }

    if (Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy()) {
      ae accuracyM = ae.a(location.getVerticalAccuracyMeters());
      if (vehicleModelBuilder.c_3) {
        vehicleModelBuilder.p();
        vehicleModelBuilder.c_3 = false;
      }
      vehicleModel = (n_2) vehicleModelBuilder.b_4;
      accuracyM.getClass();
      vehicleModel.f = accuracyM;
    }

    d sensorType = toSensorType(location.getProvider());
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    vehicleModel = (n_2) vehicleModelBuilder.b_4;
    vehicleModel.k = sensorType.a();

    long wallTime = toWallClockMillis(location);
    dt timestamp2 = com.google.android.libraries.navigation.internal.aet.c.a(wallTime);
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    vehicleModel = (n_2) vehicleModelBuilder.b_4;
    timestamp2.getClass();
    vehicleModel.j = timestamp2;

    // A fix whose converted time equals the run's time extends the run. Any other time, or the
    // first fix ever (repeatStartMs still 0), starts a new run at the current boot time with a
    // count of 0.
    long bootTime = SystemClock.elapsedRealtime();
    if (wallTime == lastFixTimeMs && repeatStartMs != 0L) {
      repeatCount++;
    } else {
      lastFixTimeMs = wallTime;
      repeatCount = 0;
      repeatStartMs = bootTime;
    }

    // Example: a first fix at wall time W gives count 0 and duration 0; a second fix also stamped
    // W arriving 5,000 boot ms later gives count 1 and duration 5; a fix with a new time resets
    // both to 0.
    av repeatCount2 = av.b(repeatCount);
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    vehicleModel = (n_2) vehicleModelBuilder.b_4;
    repeatCount2.getClass();
    vehicleModel.o = repeatCount2;

    // The value is whole seconds since the run began: the millisecond difference is cast to int
    // and then divided by 1000, so 4,999 ms gives 4.
    av newFixDuration = av.b((int)(bootTime - repeatStartMs) / 1000);
    if (vehicleModelBuilder.c_3) {
      vehicleModelBuilder.p();
      vehicleModelBuilder.c_3 = false;
    }
    vehicleModel = (n_2) vehicleModelBuilder.b_4;
    newFixDuration.getClass();
    vehicleModel.n = newFixDuration;
  }

  /**
   * Adds the offset captured at class load to the fix's boot-relative time; an offset of 800,000
   * ms and 250,000,000,000 ns (250,000 ms) give 1,050,000 ms. The offset is computed once, so
   * wall-clock changes after class load are not reflected.
   */
  private static long toWallClockMillis(Location location) {
    return location.getElapsedRealtimeNanos() / 1000000L + BOOT_WALL_OFFSET_MS;
  }

  /**
   * Null, and any name other than the five listed, map to UNKNOWN_SENSOR; the name passes through
   * zt.c.a first, and the match is exact on the string it returns.
   */
  private static d toSensorType(String locationProvider) {
    if (locationProvider == null) {
      return d.UNKNOWN_SENSOR;
    }

    switch (com.google.android.libraries.navigation.internal.zt.c.a(locationProvider)) {
      case "gps":
        return d.GPS;
      case "fused":
        return d.FUSED_LOCATION_PROVIDER;
      case "gmfc":
        return d.ROAD_SNAPPED_LOCATION_PROVIDER;
      case "network":
        return d.NETWORK;
      case "passive":
        return d.PASSIVE;
      default:
        return d.UNKNOWN_SENSOR;
    }
  }
}
