/*
 * Defines an immutable Android Location subtype and the Builder that assembles it; the location
 * carries an integer map point, an optional indoor level, GPS quality data and route-snapping
 * results. Values are collected on the Builder, either one at a time or copied from any Location
 * by copyFrom. build() then hands them to the protected constructor, which writes them into the
 * platform Location through super calls, because this class's own setters throw. Speed, bearing
 * and vertical accuracy are stored by the platform from API 26 and in private fields below it, so
 * every accessor for them branches on the SDK level. Route-snapping and GPS details sit in two
 * nested holders that the Builder creates on first use and that the built location shares with the
 * Builder.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.apps.gmm.map.api.model.ExtremeLateness;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.ToStringHelper;
import com.google.android.libraries.navigation.internal.ids.IdList;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.location2.ExtendedLocation;
import com.google.android.libraries.navigation.internal.location2.JitteredLocation;
import com.google.android.libraries.navigation.internal.location2.LocationHistory;
import com.google.android.libraries.navigation.internal.location2.ReleasableHandle;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.primitivemaps.LongDoubleHashMap;
import com.google.android.libraries.navigation.internal.primitivemaps.LongDoubleMap;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GmmLocation extends ExtendedLocation {
  public static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/hb/g");

  /**
   * Set only from the Builder's flag; within this class it is copied by copyFrom and printed by
   * toString when true.
   */
  public final boolean fixups;
  public final IntPoint point;
  
  // Only used below API 26; from API 26 on the platform stores the accuracy values.
  private final float speedAccuracy;
  
  /**
   * Null when no snapping setter ran on the builder; each snapping getter below then returns its
   * own fallback (null, NaN, 0, false or DRIVE).
   */
  public final RouteSnappingInfo routeSnappingInfo;
  
  /**
   * Either a GmmLocation kept by reference or a copy of a plain Location, as chosen by
   * Builder.setRawLocation; may be null.
   */
  public final Location rawLocation;
  public final GpsInfo gpsInfo;
  /**
   * Carries the Builder's value unchanged, which is in milliseconds on the copy paths shown:
   * setElapsedRealtimeFromLocation converts nanoseconds to milliseconds, and the constructor
   * multiplies by one million before handing it to the platform.
   */
  public final long elapsedRealtimeNanos;
  /**
   * When the builder has no relative time, the constructor fills this from
   * SystemClock.elapsedRealtime(), which counts milliseconds since boot.
   */
  public final long relativeTimeNanos;
  
  public final boolean isMockLocation;
  
  /**
   * Same scheme as speedAccuracy: below API 26, NaN means absent; from API 26 it is always NaN
   * because the platform holds the value.
   */
  private final float verticalAccuracy;
  private final float bearingAccuracy;

  /**
   * Public and non-final, unlike the other fields; the constructor assigns it through setLevel so
   * the superclass metadata stays in step.
   */
  public LevelId level;

  /**
   * Expects a builder whose point is non-null; build() checks this before calling.
   */
  protected GmmLocation(Builder paramBuilder) {
    super(paramBuilder.provider);
    // Each value goes through a super call because the overrides further down throw
    // UnsupportedOperationException; a plain setAccuracy call here would fail. Values whose
    // has-flag is false are never written, so the platform reports them as absent.
    if (paramBuilder.hasAccuracy)
      super.setAccuracy(paramBuilder.accuracy); 
    if (paramBuilder.hasAltitude)
      super.setAltitude(paramBuilder.altitude); 
    if (paramBuilder.hasBearing)
      super.setBearing(paramBuilder.bearing); 
    super.setLatitude(paramBuilder.latitude);
    super.setLongitude(paramBuilder.longitude);
    if (paramBuilder.hasSpeed)
      super.setSpeed(paramBuilder.speed); 
    // From API 26 the platform stores the three accuracies and the private fields are parked at
    // NaN. Below 26 the builder's values, NaN when unset, are kept in the fields and the has*
    // overrides test them for NaN.
    if (Build.VERSION.SDK_INT >= 26) {
      this.speedAccuracy = Float.NaN;
      if (paramBuilder.hasSpeedAccuracy2())
        super.setSpeedAccuracyMetersPerSecond(paramBuilder.speedAccuracy); 
      this.bearingAccuracy = Float.NaN;
      if (paramBuilder.hasBearingAccuracy2())
        super.setBearingAccuracyDegrees(paramBuilder.bearingAccuracy); 
      this.verticalAccuracy = Float.NaN;
      if (paramBuilder.hasVerticalAccuracy2())
        super.setVerticalAccuracyMeters(paramBuilder.verticalAccuracy);
    } else {
      this.speedAccuracy = paramBuilder.hasSpeedAccuracy2() ? paramBuilder.speedAccuracy : Float.NaN;
      this.bearingAccuracy = paramBuilder.hasBearingAccuracy2() ? paramBuilder.bearingAccuracy : Float.NaN;
      this.verticalAccuracy = paramBuilder.hasVerticalAccuracy2() ? paramBuilder.verticalAccuracy : Float.NaN;
    } 
    if (paramBuilder.hasTime)
      super.setTime(paramBuilder.time); 
    // Converts the builder's millisecond value to the nanoseconds the platform expects; for
    // example 1500 becomes 1,500,000,000.
    if (Build.VERSION.SDK_INT >= 17 && paramBuilder.hasElapsedRealtimeNanos)
      super.setElapsedRealtimeNanos(paramBuilder.elapsedRealtimeNanos * 1000L * 1000L); 
    this.hasTime = paramBuilder.hasTime;
    // Records whether an elapsed realtime was set; Builder.copyFrom reads this flag to decide
    // whether to copy elapsedRealtimeNanos back.
    this.mock = paramBuilder.hasElapsedRealtimeNanos;
    if (paramBuilder.hasRelativeTime) {
      this.relativeTimeNanos = paramBuilder.relativeTimeNanos;
    } else {
      this.relativeTimeNanos = SystemClock.elapsedRealtime();
    } 
    this.elapsedRealtimeNanos = paramBuilder.elapsedRealtimeNanos;
    // Goes through super because setExtras is overridden to throw; the bundle is the builder's own
    // copy, including any level keys merged by Builder.setLevel.
    super.setExtras(paramBuilder.extras);
    // build() has already rejected a null point, so this check only matters for a subclass that
    // calls the constructor directly.
    this.point = Preconditions.checkNotNull(paramBuilder.point);
    setLevel(paramBuilder.level);
    // The holder objects are passed by reference, not copied, so snapping or GPS setters called on
    // the same builder after build() also change this location's values.
    this.routeSnappingInfo = paramBuilder.routeSnappingInfo;
    this.gpsInfo = paramBuilder.gpsInfo;
    this.fixups = paramBuilder.fixups;
    this.rawLocation = paramBuilder.rawLocation;
    // The builder's source becomes the superclass delegate, which copyFrom reads back into a new
    // builder.
    this.delegate = paramBuilder.source;
    this.isMockLocation = paramBuilder.isMockLocation;
  }

  /**
   * Always writes locationType 3, and writes the level keys only for a non-null level, so a null
   * level still gives a one-entry bundle.
   */
  static Bundle levelToBundle(LevelId levelId) {
    Bundle bundle = new Bundle();
    bundle.putInt("locationType", 3);
    if (levelId != null) {
      bundle.putString("levelId", levelId.id.toString());
      bundle.putInt("levelNumberE3", levelId.levelNumberE3);
    } 
    return bundle;
  }

  /**
   * Inverse of levelToBundle: returns null when the bundle is null, has no levelId, or holds an id
   * that ExtremeLateness.parse rejects.
   */
  private static LevelId levelFromBundle(Bundle paramBundle) {
    LevelId levelId = null;
    if (paramBundle == null)
      return null; 
    String str;
    int i;
    // Reads under the bundle's lock, matching the locking in the builder's setExtras2 and
    // mergeExtras. An IllegalArgumentException while reading is treated as no level rather than
    // being rethrown.
    synchronized (paramBundle) {
      try {
        str = paramBundle.getString("levelId");
        // Integer.MIN_VALUE stands in for a missing level number, so a levelId without
        // levelNumberE3 still yields a LevelId carrying that number.
        i = paramBundle.getInt("levelNumberE3", Integer.MIN_VALUE);
      } catch (IllegalArgumentException illegalArgumentException) {
        return null;
      } 
    } 
    if (str != null) {
      ExtremeLateness extremeLateness = ExtremeLateness.parse(str);
      if (extremeLateness != null)
        levelId = new LevelId(extremeLateness, i); 
    } 
    return levelId;
  }

  /**
   * Returns null when the location has no snapping data, as the other object-valued snapping
   * getters below do.
   */
  public final OffPathSummary getOffPathSummary() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    if (routeSnappingInfo != null)
      return routeSnappingInfo.offPathSummary; 
    return null;
  }

  public final MostLikelyFuturePath getMostLikelyFuturePath() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    if (routeSnappingInfo != null)
      return routeSnappingInfo.mostLikelyFuturePath; 
    return null;
  }

  public final ChallengeRule getSegment() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    if (routeSnappingInfo != null)
      return routeSnappingInfo.segment; 
    return null;
  }

  public final IntPoint getSnappedPoint() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    if (routeSnappingInfo != null)
      return routeSnappingInfo.snappedPoint; 
    return null;
  }

  /**
   * Needs both snapping data and a segment; for example, a location with only a confidence set
   * returns NaN even though segmentFraction defaults to 0.
   */
  public final float getSegmentFraction() {
    if (this.routeSnappingInfo != null && getSegment() != null)
      return this.routeSnappingInfo.segmentFraction; 
    return Float.NaN;
  }

  public final float getSegmentOffset() {
    if (this.routeSnappingInfo != null && getSegment() != null)
      return this.routeSnappingInfo.segmentOffset; 
    return Float.NaN;
  }

  /**
   * The confidence object's probability drives isHighConfidence and isLowConfidence.
   */
  public final UpcomingDashState getConfidence() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    if (routeSnappingInfo != null)
      return routeSnappingInfo.confidence; 
    return null;
  }

  public final ReleasableHandle getSnappedRoadInfo() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    if (routeSnappingInfo != null)
      return routeSnappingInfo.snappedRoadInfo; 
    return null;
  }

  /**
   * copyFrom copies the snapping holder and GPS holder, so editing the new builder leaves this
   * location untouched, while level, raw location and source are carried over by reference.
   */
  public final Builder toBuilder() {
    return (new Builder()).copyFrom((Location)this);
  }

  public final LatLngPoint toLatLng() {
    return new LatLngPoint(getLatitude(), getLongitude());
  }

  /**
   * Converts the double coordinates to an integer point; this can differ slightly from the stored
   * point field when the location was built with setLatLng.
   */
  public final IntPoint toLatLngE6() {
    return IntPoint.fromDegrees(getLatitude(), getLongitude());
  }

  /**
   * Returns the stored elapsed-realtime value as is; see the field for its unit.
   */
  @Override
  public final long getElapsedMillis() {
    return this.elapsedRealtimeNanos;
  }

  /**
   * True only when snapping data exists and its onRoad flag is set; Builder.setOnRoad sets the
   * flag to true whatever it is passed.
   */
  @Override
  public final boolean isSnappedToRoute() {
    RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
    return (routeSnappingInfo != null && routeSnappingInfo.onRoad);
  }

/**
 * Logs on every call. Only the fields checked below take part: the accuracies of speed, bearing
 * and altitude, elapsedRealtimeNanos, fixups and the mock flag do not. Checks run in order and
 * return at the first mismatch.
 */
@Override
public boolean equals(Object paramObject) {
  Logs.log(logger, "GmmLocation.equals is only supported for unit tests");
  if (!(paramObject instanceof GmmLocation))
    return false; 
  GmmLocation gmmLocation = (GmmLocation)paramObject;
  if (!Equality.equal(gmmLocation.point, this.point))
    return false; 
  if (!Equality.equal(gmmLocation.level, this.level))
    return false; 
  // Each optional value counts as equal when both sides lack it, or both have it with equal
  // values.
  if (!sameOptionalDouble(gmmLocation.hasAccuracy(), gmmLocation.getAccuracy(), hasAccuracy(), getAccuracy()))
    return false; 
  if (!sameOptionalDouble(gmmLocation.hasAltitude(), gmmLocation.getAltitude(), hasAltitude(), getAltitude()))
    return false; 
  if (!sameOptionalDouble(gmmLocation.hasBearing(), gmmLocation.getBearing(), hasBearing(), getBearing()))
    return false; 
  if (!Equality.equal(gmmLocation.getExtras(), getExtras()))
    return false; 
  // Latitude and longitude are always present, so both flags are passed as true and only the
  // values are compared.
  if (!sameOptionalDouble(true, gmmLocation.getLatitude(), true, getLatitude()))
    return false; 
  if (!sameOptionalDouble(true, gmmLocation.getLongitude(), true, getLongitude()))
    return false; 
  if (!Equality.equal(gmmLocation.getProvider(), getProvider()))
    return false; 
  if (!sameOptionalDouble(gmmLocation.hasSpeed(), gmmLocation.getSpeed(), hasSpeed(), getSpeed()))
    return false; 
  // Time uses the superclass hasTime flag, which the constructor copied from the builder, because
  // the platform Location has no hasTime query.
  if (!sameOptionalLong(gmmLocation.hasTime, gmmLocation.getTime(), this.hasTime, getTime()))
    return false; 
  if (gmmLocation.relativeTimeNanos != this.relativeTimeNanos)
    return false; 
  // Delegates to RouteSnappingInfo.equals and GpsInfo.equals, which compare only some of their
  // fields.
  if (!Equality.equal(gmmLocation.routeSnappingInfo, this.routeSnappingInfo))
    return false; 
  if (!Equality.equal(gmmLocation.gpsInfo, this.gpsInfo))
    return false; 
  if (!Equality.equal(gmmLocation.rawLocation, this.rawLocation))
    return false; 
  return true;
}

/**
 * Absent on both sides counts as equal and absent on one side as unequal; present on both compares
 * with ==, so two NaN values compare unequal. Example: accuracy 5.0 against no accuracy gives
 * false.
 */
private static boolean sameOptionalDouble(boolean paramBoolean1, double paramDouble1, boolean paramBoolean2, double paramDouble2) {
  if (paramBoolean1) {
    if (!paramBoolean2)
      return false; 
    return ((paramDouble1 == paramDouble2));
  } 
  if (paramBoolean2)
    return false; 
  return true;
}

/**
 * Same rule as sameOptionalDouble for longs: equal when both are absent, or both present with the
 * same value.
 */
private static boolean sameOptionalLong(boolean paramBoolean1, long paramLong1, boolean paramBoolean2, long paramLong2) {
  if (paramBoolean1) {
    if (!paramBoolean2)
      return false; 
    return (paramLong1 == paramLong2);
  } 
  if (paramBoolean2)
    return false; 
  return true;
}

/**
 * Strictly above 0.75, so a probability of exactly 0.75 is not high; without a confidence object
 * the result is false.
 */
public final boolean isHighConfidence() {
  boolean bool;
  UpcomingDashState upcomingDashState = getConfidence();
  if (upcomingDashState != null && upcomingDashState.getProbability() > 0.75D) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Reports 1.0E6 when no bearing accuracy exists; otherwise reads the platform value from API 26 or
 * the private field below it.
 */
@Override
public float getBearingAccuracyDegrees() {
  if (!hasBearingAccuracy())
    return 1.0E6F; 
  if (Build.VERSION.SDK_INT >= 26)
    return super.getBearingAccuracyDegrees(); 
  return this.bearingAccuracy;
}

/**
 * Same lookup and 1.0E6 fallback as getBearingAccuracyDegrees, for speed accuracy.
 */
@Override
public float getSpeedAccuracyMetersPerSecond() {
  if (!hasSpeedAccuracy())
    return 1.0E6F; 
  if (Build.VERSION.SDK_INT >= 26)
    return super.getSpeedAccuracyMetersPerSecond(); 
  return this.speedAccuracy;
}

/**
 * Same lookup and 1.0E6 fallback as getBearingAccuracyDegrees, for vertical accuracy.
 */
@Override
public float getVerticalAccuracyMeters() {
  if (!hasVerticalAccuracy())
    return 1.0E6F; 
  if (Build.VERSION.SDK_INT >= 26)
    return super.getVerticalAccuracyMeters(); 
  return this.verticalAccuracy;
}

/**
 * A missing confidence counts as low. Probabilities from 0.1 to 0.75 inclusive, such as 0.5, make
 * both this and isHighConfidence false.
 */
public final boolean isLowConfidence() {
  boolean bool;
  UpcomingDashState upcomingDashState = getConfidence();
  if (upcomingDashState == null || upcomingDashState.getProbability() < 0.1D) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Below API 26, absence is encoded as NaN in the private field, which the constructor sets
 * whenever the builder had no value.
 */
@Override
public boolean hasBearingAccuracy() {
  if (Build.VERSION.SDK_INT >= 26)
    return super.hasBearingAccuracy(); 
  return !Float.isNaN(this.bearingAccuracy);
}

@Override
public boolean hasSpeedAccuracy() {
  if (Build.VERSION.SDK_INT >= 26)
    return super.hasSpeedAccuracy(); 
  return !Float.isNaN(this.speedAccuracy);
}

@Override
public boolean hasVerticalAccuracy() {
  if (Build.VERSION.SDK_INT >= 26)
    return super.hasVerticalAccuracy(); 
  return !Float.isNaN(this.verticalAccuracy);
}

/**
 * Combines the object fields with Arrays.hashCode, then folds in the numeric fields cast to int.
 * The casts truncate fractions, so an accuracy of 4.2 and one of 4.9 hash the same, which is
 * consistent with equals.
 */
@Override
public int hashCode() {
  int i = Arrays.hashCode(new Object[] { this.point, this.level, getProvider(), getExtras(), this.routeSnappingInfo, this.gpsInfo, this.rawLocation });
  return ((((((i + 31) * 31 + (int)getAccuracy()) * 31 + (int)getTime()) * 31 + (int)this.relativeTimeNanos) * 31
      + (int)getBearing()) * 31 + (int)getAltitude()) * 31 + (int)getSpeed();
}

public final boolean hasRouteSnappingInfo() {
  return (this.routeSnappingInfo != null);
}

/**
 * Requires the provider "fused" and a locationType extra equal to 1. A level merged by the builder
 * writes locationType 3, so a location copied with a level is not reported as fused.
 */
public final boolean isFusedLocation() {
  if (!"fused".equals(getProvider()))
    return false; 
  Bundle bundle = getExtras();
  if (bundle == null)
    return false; 
  if (!bundle.containsKey("locationType"))
    return false; 
  return (bundle.getInt("locationType") == 1);
}

/**
 * Reports the holder's isGpsAccurate flag, not merely whether GPS data exists.
 */
public final boolean hasGpsInfo() {
  boolean bool;
  GpsInfo gpsInfo = this.gpsInfo;
  if (gpsInfo != null && gpsInfo.isGpsAccurate) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Zero satellites counts as having a count; only the default -1 or other negative values mean no
 * count.
 */
public final boolean hasSatelliteCount() {
  boolean bool;
  GpsInfo gpsInfo = this.gpsInfo;
  if (gpsInfo != null && gpsInfo.satelliteCount >= 0) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Returns -1 when no GPS holder exists, the same value a new holder starts with.
 */
public final int getSatelliteCount() {
  GpsInfo gpsInfo = this.gpsInfo;
  if (gpsInfo != null)
    return gpsInfo.satelliteCount; 
  return -1;
}

public final boolean isMightBeDeadReckoned() {
  boolean bool;
  GpsInfo gpsInfo = this.gpsInfo;
  if (gpsInfo != null && gpsInfo.mightBeDeadReckoned) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

public final boolean isInStartupConfusion() {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.inStartupConfusion) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Falls back to 0 when there is no snapping data, the same value an unset selectedRouteId holds.
 */
public final long getSelectedRouteId() {
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo == null)
    return 0L; 
  return routeSnappingInfo.selectedRouteId;
}

public final IdList getConnectedSegments() {
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo == null)
    return null; 
  return routeSnappingInfo.connectedSegments;
}

/**
 * Falls back to DRIVE, which is also the holder's default travel mode.
 */
public final TravelMode getTravelMode() {
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null)
    return routeSnappingInfo.travelMode; 
  return TravelMode.DRIVE;
}

/**
 * Falls back to 0 when there is no snapping data.
 */
public final long getTimeToComputeSnapping() {
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null)
    return routeSnappingInfo.timeToComputeSnapping; 
  return 0L;
}

/**
 * Works on any Location; returns -1 for null or a missing bearing and otherwise truncates, so
 * 359.9 degrees gives 359.
 */
public static int getBearingDegrees(Location paramLocation) {
  if (paramLocation == null)
    return -1; 
  if (!paramLocation.hasBearing())
    return -1; 
  return (int)paramLocation.getBearing();
}

/**
 * Each platform setter overridden here throws, so after construction the values can change only
 * through a new Builder; the constructor reaches platform storage through super calls.
 */
@Override
public void setAccuracy(float paramFloat) {
  throw new UnsupportedOperationException();
}

@Override
public void setAltitude(double paramDouble) {
  throw new UnsupportedOperationException();
}

@Override
public void setBearing(float paramFloat) {
  throw new UnsupportedOperationException();
}

@Override
public void setBearingAccuracyDegrees(float paramFloat) {
  throw new UnsupportedOperationException();
}

/**
 * Extras are fixed at construction, after the builder has merged any level keys into them.
 */
@Override
public void setExtras(Bundle paramBundle) {
  throw new UnsupportedOperationException();
}

@Override
public void setLatitude(double paramDouble) {
  throw new UnsupportedOperationException();
}

@Override
public void setLongitude(double paramDouble) {
  throw new UnsupportedOperationException();
}

@Override
public void setProvider(String paramString) {
  throw new UnsupportedOperationException();
}

@Override
public void setSpeed(float paramFloat) {
  throw new UnsupportedOperationException();
}

@Override
public void setSpeedAccuracyMetersPerSecond(float paramFloat) {
  throw new UnsupportedOperationException();
}

@Override
public void setTime(long paramLong) {
  throw new UnsupportedOperationException();
}

@Override
public void setVerticalAccuracyMeters(float paramFloat) {
  throw new UnsupportedOperationException();
}

public final boolean isJumpedBackwardsAndSpun() {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.jumpedBackwardsAndSpun) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Absent optional values print as "n/a"; fixups and isMockLocation appear only when true.
 */
@Override
public String toString() {
  // Style 2 is DateFormat.MEDIUM, so only the time of day is printed, in the default locale.
  DateFormat dateFormat = DateFormat.getTimeInstance(2);
  ToStringHelper.Builder toStringHelper = ToStringHelper.of(this).add("source", getProvider()).add("point", this.point.toDebugString());
  String str1 = "n/a";
  String str2 = str1;
  if (hasAccuracy()) {
    float f = getAccuracy();
    str2 = (new StringBuilder(17)).append(f).append(" m").toString();
  } 
  toStringHelper = toStringHelper.add("accuracy", str2);
  str2 = str1;
  if (hasSpeed()) {
    float f = getSpeed();
    str2 = (new StringBuilder(19)).append(f).append(" m/s").toString();
  } 
  toStringHelper = toStringHelper.add("speed", str2);
  String str3 = str1;
  if (hasSpeedAccuracy()) {
    float f = getSpeedAccuracyMetersPerSecond();
    str3 = (new StringBuilder(19)).append(f).append(" m/s").toString();
  } 
  toStringHelper = toStringHelper.add("speedAcc", str3);
  str2 = str1;
  if (hasBearing()) {
    float f = getBearing();
    str2 = (new StringBuilder(23)).append(f).append(" degrees").toString();
  } 
  toStringHelper = toStringHelper.add("bearing", str2);
  // Time is formatted even when hasTime is false, in which case it shows the platform's default
  // time value.
  String str4 = dateFormat.format(new Date(getTime()));
  toStringHelper = toStringHelper.add("time", str4);
  long l = this.relativeTimeNanos;
  toStringHelper = toStringHelper.add("relativetime", l);
  LevelId levelId = this.level;
  Object levelValue = str1;
  if (levelId != null)
    levelValue = levelId; 
  toStringHelper = toStringHelper.add("level", levelValue);
  toStringHelper = toStringHelper.add("routeSnappingInfo", this.routeSnappingInfo);
  toStringHelper = toStringHelper.add("gpsInfo", this.gpsInfo);
  toStringHelper = toStringHelper.add("rawLocation", this.rawLocation);
  if (this.fixups)
    toStringHelper.add("fixups", true); 
  if (this.isMockLocation)
    toStringHelper.add("isMockLocation", true); 
  return toStringHelper.toString();
}

public final boolean isOnToOffRoadTransition() {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.onToOffRoadTransition) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

public final boolean isFailsafesGenerated() {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.failsafesGenerated) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

public final boolean isJumpedDisconnectedSegments() {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.jumpedDisconnectedSegments) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

public final Long getSnappingTileDataVersion() {
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null)
    return routeSnappingInfo.snappingTileDataVersion; 
  return null;
}

/**
 * Falls back to 0.0 when there is no snapping data.
 */
public final double getLnObservationProbability() {
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null)
    return routeSnappingInfo.lnObservationProbability; 
  return 0.0D;
}

/**
 * Needs both snapping data and a non-null summary, matching the null fallback of
 * getOffPathSummary.
 */
public final boolean hasOffPathSummary() {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.offPathSummary != null) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Keys are looked up in the snapping holder's long-to-double map, filled through
 * Builder.setModalDistance.
 */
public final boolean hasModalDistanceAt(long paramLong) {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.modalDistance.containsKey(paramLong)) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Returns NaN for a missing key or missing snapping data; checking first keeps NaN distinct from a
 * stored value.
 */
public final double getModalDistanceAt(long paramLong) {
  if (hasModalDistanceAt(paramLong))
    return this.routeSnappingInfo.modalDistance.get(paramLong); 
  return Double.NaN;
}

/**
 * Keys are looked up in the map filled through Builder.setOnRouteConfidence.
 */
public final boolean hasOnRouteConfidenceAt(long paramLong) {
  boolean bool;
  RouteSnappingInfo routeSnappingInfo = this.routeSnappingInfo;
  if (routeSnappingInfo != null && routeSnappingInfo.onRouteConfidence.containsKey(paramLong)) {
    bool = true;
  } else {
    bool = false;
  } 
  return bool;
}

/**
 * Returns NaN for a missing key or missing snapping data, like getModalDistanceAt.
 */
public final double getOnRouteConfidenceAt(long paramLong) {
  if (hasOnRouteConfidenceAt(paramLong))
    return this.routeSnappingInfo.onRouteConfidence.get(paramLong); 
  return Double.NaN;
}

/**
 * Converts the point's y to latitude and x to longitude and asks the platform for the distance in
 * meters; only the first element of the result array, the distance, is used.
 */
public final float distanceTo(IntPoint paramIntPoint) {
  float[] arrayOfFloat = new float[1];
  Location.distanceBetween(getLatitude(), getLongitude(), IntPoint.toLatitude(paramIntPoint.y), IntPoint.toLongitude(paramIntPoint.x), arrayOfFloat);
  return arrayOfFloat[0];
}

/**
 * Besides storing the level, passes its id string and levelNumberE3 to the superclass setMetadata;
 * a null level only clears the field.
 */
private final void setLevel(LevelId paramLevelId) {
  this.level = paramLevelId;
  if (paramLevelId != null)
    setMetadata(paramLevelId.id.toIdString(), paramLevelId.levelNumberE3);
}

/**
 * Mutable holder for snapping output; the Builder creates it on first use and fills it field by
 * field before build().
 */
static final class RouteSnappingInfo {
  public boolean onRoad;
  
  public boolean inStartupConfusion;
  
  public int laneNumber;
  
  public ChallengeRule segment;
  
  public IntPoint snappedPoint;
  
  public float segmentFraction;
  
  public float segmentOffset;
  
  public boolean singleModeAltitude;
  
  public UpcomingDashState confidence;
  
  public TravelMode travelMode;
  
  public long selectedRouteId;
  
  /**
   * The two maps are final and created in both constructors, so code may call containsKey on them
   * without a null check.
   */
  public final LongDoubleMap modalDistance;
  
  public final LongDoubleMap onRouteConfidence;
  
  public IdList connectedSegments;
  
  public long timeToComputeSnapping;
  
  public boolean jumpedDisconnectedSegments;
  
  public boolean jumpedBackwardsAndSpun;
  
  public boolean onToOffRoadTransition;
  
  public boolean failsafesGenerated;
  
  public long snappingTileDataVersion;
  public boolean isCarTileVersion;
  public MostLikelyFuturePath mostLikelyFuturePath;
  public OffPathSummary offPathSummary;
  public double lnObservationProbability;
  public double lnExpectedDensity;
  public LocationHistory metadata;
  public ReleasableHandle snappedRoadInfo;
  
  /**
   * Copies every field so a builder made from an existing location can be edited without touching
   * that location's holder.
   */
  RouteSnappingInfo(RouteSnappingInfo paramRouteSnappingInfo) {
    this.travelMode = TravelMode.DRIVE;
    this.laneNumber = 0;
    this.onRoad = paramRouteSnappingInfo.onRoad;
    this.inStartupConfusion = paramRouteSnappingInfo.inStartupConfusion;
    this.laneNumber = paramRouteSnappingInfo.laneNumber;
    this.segment = paramRouteSnappingInfo.segment;
    this.snappedPoint = paramRouteSnappingInfo.snappedPoint;
    this.segmentFraction = paramRouteSnappingInfo.segmentFraction;
    this.segmentOffset = paramRouteSnappingInfo.segmentOffset;
    this.singleModeAltitude = paramRouteSnappingInfo.singleModeAltitude;
    this.confidence = paramRouteSnappingInfo.confidence;
    this.travelMode = paramRouteSnappingInfo.travelMode;
    this.selectedRouteId = paramRouteSnappingInfo.selectedRouteId;
    // The maps get fresh instances filled with putAll, so later builder puts don't reach the
    // source map.
    this.modalDistance = new LongDoubleHashMap();
    this.modalDistance.putAll(paramRouteSnappingInfo.modalDistance);
    this.onRouteConfidence = new LongDoubleHashMap();
    this.onRouteConfidence.putAll(paramRouteSnappingInfo.onRouteConfidence);
    this.timeToComputeSnapping = paramRouteSnappingInfo.timeToComputeSnapping;
    this.jumpedDisconnectedSegments = paramRouteSnappingInfo.jumpedDisconnectedSegments;
    this.jumpedBackwardsAndSpun = paramRouteSnappingInfo.jumpedBackwardsAndSpun;
    this.onToOffRoadTransition = paramRouteSnappingInfo.onToOffRoadTransition;
    this.failsafesGenerated = paramRouteSnappingInfo.failsafesGenerated;
    this.snappingTileDataVersion = paramRouteSnappingInfo.snappingTileDataVersion;
    this.isCarTileVersion = paramRouteSnappingInfo.isCarTileVersion;
    // Object-valued fields such as the path, summary, metadata, segment list and road handle are
    // copied by reference and stay shared with the source.
    this.mostLikelyFuturePath = paramRouteSnappingInfo.mostLikelyFuturePath;
    this.offPathSummary = paramRouteSnappingInfo.offPathSummary;
    this.lnObservationProbability = paramRouteSnappingInfo.lnObservationProbability;
    this.lnExpectedDensity = paramRouteSnappingInfo.lnExpectedDensity;
    this.metadata = paramRouteSnappingInfo.metadata;
    this.connectedSegments = paramRouteSnappingInfo.connectedSegments;
    this.snappedRoadInfo = paramRouteSnappingInfo.snappedRoadInfo;
  }

  /**
   * Compares only onRoad, startup confusion, segment, snapped point, fraction, offset, travel
   * mode, route id, both maps and connected segments; lane number, the remaining flags, versions
   * and probabilities are not compared.
   */
  @Override
  public final boolean equals(Object paramObject) {
    Logs.log(GmmLocation.logger, "GmmLocation.equals is only supported for unit tests");
    if (!(paramObject instanceof RouteSnappingInfo))
      return false; 
    RouteSnappingInfo other = (RouteSnappingInfo)paramObject;
    return (this.onRoad == other.onRoad && this.inStartupConfusion == other.inStartupConfusion && 
      Equality.equal(this.segment, other.segment) && 
      Equality.equal(this.snappedPoint, other.snappedPoint) && this.segmentFraction == other.segmentFraction && this.segmentOffset == other.segmentOffset && this.travelMode == other.travelMode && this.selectedRouteId == other.selectedRouteId && 
      Equality.equal(this.modalDistance, other.modalDistance) && 
      Equality.equal(this.onRouteConfidence, other.onRouteConfidence) && 
      Equality.equal(this.connectedSegments, other.connectedSegments));
  }

  @Override
  public final int hashCode() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    // Prints the modal distance map under the label modalDistanceAlongRouteMeters and the
    // connected segments as an id array, or null when unset.
    String str = ToStringHelper.of(this).add("onRoad", this.onRoad).add("inStartupConfusion", this.inStartupConfusion).add("laneNumber", this.laneNumber).add("onRouteConfidence", this.onRouteConfidence).add("modalDistanceAlongRouteMeters", this.modalDistance).add("timeToComputeSnapping", this.timeToComputeSnapping).add("jumpedBackwardsAndSpun", this.jumpedBackwardsAndSpun).add("onToOffRoadTransition", this.onToOffRoadTransition).add("failsafesGenerated", this.failsafesGenerated).add("jumpedDisconnectedSegments", this.jumpedDisconnectedSegments).add("selectedRouteId", this.selectedRouteId).add("snappingTileDataVersion", this.snappingTileDataVersion).add("isCarTileVersion", this.isCarTileVersion).add("mostLikelyFuturePath", this.mostLikelyFuturePath).add("lnObservationProbability", this.lnObservationProbability).add("lnExpectedDensity", this.lnExpectedDensity).add("singleModeAltitude", this.singleModeAltitude).add("connectedNonBranchingSegmentIds", (this.connectedSegments == null) ? null : Arrays.toString(this.connectedSegments.toIdArray())).toString();
    return str;
  }

  /**
   * Starts with DRIVE, lane 0 and empty maps; the numeric and boolean fields keep Java defaults.
   */
  RouteSnappingInfo() {
    this.travelMode = TravelMode.DRIVE;
    this.modalDistance = new LongDoubleHashMap();
    this.onRouteConfidence = new LongDoubleHashMap();
    this.laneNumber = 0;
  }
}

/**
 * Satellite count -1 means unknown; hasSatelliteCount on both the location and the builder treats
 * any value of 0 or more as known.
 */
static final class GpsInfo {
  public boolean isGpsAccurate;
  
  public int satelliteCount = -1;
  
  public boolean mightBeDeadReckoned = false;
  
  GpsInfo(GpsInfo paramGpsInfo) {
    this.isGpsAccurate = paramGpsInfo.isGpsAccurate;
    this.satelliteCount = paramGpsInfo.satelliteCount;
    this.mightBeDeadReckoned = paramGpsInfo.mightBeDeadReckoned;
  }

  GpsInfo() {}

  /**
   * Compares the accuracy flag and satellite count only; mightBeDeadReckoned does not take part.
   */
  @Override
  public final boolean equals(Object paramObject) {
    if (!(paramObject instanceof GpsInfo))
      return false; 
    GpsInfo other = (GpsInfo)paramObject;
    return (this.isGpsAccurate == other.isGpsAccurate && this.satelliteCount == other.satelliteCount);
  }

  @Override
  public final int hashCode() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    return ToStringHelper.of(this).add("isGpsAccurate", this.isGpsAccurate).add("numSatInFix", this.satelliteCount).add("mightBeDeadReckoned", this.mightBeDeadReckoned).toString();
  }
}

/**
 * Immutable summary stored on the snapping holder through Builder.setOffPathSummary.
 */
public static final class OffPathSummary {
  public final long offPathTotalNanos;
  public final int offPathTotalCount;
  public final float offPathProbabilityLast;
  public final float offPathProbabilityMean;
  public final float offPathProbabilityMin;
  public final float offPathProbabilityMax;
  public final int offPathReroutes;
  public final float modeOffPathProbability;
  public final int offPathSegmentCount;
  public final float offPathProbabilitySum;
  public final long offPathStartNanos;
  public final float modeOffPathSec;
  public final int offPathEventCount;
  
  /**
   * Arguments are assigned in this order: min, sum, max, mean probability, mode seconds, mode
   * probability, last probability, start nanos, segment count, reroutes, event count, total count,
   * total nanos. This differs from the field order above, so callers must follow the parameter
   * list.
   */
  public OffPathSummary(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6, float paramFloat7, long paramLong1, int paramInt1, int paramInt2, int paramInt3, int paramInt4, long paramLong2) {
    this.offPathProbabilityMin = paramFloat1;
    this.offPathProbabilitySum = paramFloat2;
    this.offPathProbabilityMax = paramFloat3;
    this.offPathProbabilityMean = paramFloat4;
    this.modeOffPathSec = paramFloat5;
    this.modeOffPathProbability = paramFloat6;
    this.offPathProbabilityLast = paramFloat7;
    this.offPathStartNanos = paramLong1;
    this.offPathSegmentCount = paramInt1;
    this.offPathReroutes = paramInt2;
    this.offPathEventCount = paramInt3;
    this.offPathTotalCount = paramInt4;
    this.offPathTotalNanos = paramLong2;
  }

  @Override
  public final String toString() {
    // Prints only the sum, mode seconds and reroute count.
    String str = ToStringHelper.of(this).add("offPathProbabilitySum", this.offPathProbabilitySum).add("modeOffPathSec", this.modeOffPathSec).add("offPathReroutes", this.offPathReroutes).toString();
    return str;
  }
}

/**
 * Each optional primitive pairs with a has-flag that the GmmLocation constructor checks before
 * writing it. The three accuracies instead use NaN to mean unset. A point is required before
 * build().
 */
public static class Builder {
  public float accuracy;
  public double altitude;
  public float bearing;
  public float speed;
  public long time;
  public long relativeTimeNanos;
  public long elapsedRealtimeNanos;
  public LevelId level;
  public IntPoint point;
  public GmmLocation.RouteSnappingInfo routeSnappingInfo;
  public GmmLocation.GpsInfo gpsInfo;
  public String provider;
  public Bundle extras;
  public JitteredLocation source;
  
  public Location rawLocation;
  public double latitude;
  public double longitude;
  
  /**
   * NaN means unset; copyFromLocation can fill these without a flag, and the has*2 methods test
   * them.
   */
  public float speedAccuracy;
  
  public float bearingAccuracy;
  
  public float verticalAccuracy;
  
  public boolean hasAccuracy;
  
  public boolean hasAltitude;
  
  public boolean hasBearing;
  
  public boolean hasSpeed;
  
  public boolean hasTime;
  
  public boolean hasElapsedRealtimeNanos;
  
  public boolean hasRelativeTime;
  
  public boolean fixups;
  public boolean isMockLocation;
  
  /**
   * Called by the GmmLocation constructor to decide whether to pass speed accuracy on.
   */
  public final boolean hasSpeedAccuracy2() {
    return !Float.isNaN(this.speedAccuracy);
  }

  public final boolean hasBearingAccuracy2() {
    return !Float.isNaN(this.bearingAccuracy);
  }

  public final boolean hasVerticalAccuracy2() {
    return !Float.isNaN(this.verticalAccuracy);
  }

  /**
   * Sets the flag as well, so the constructor writes the accuracy; assigning the field alone would
   * be ignored.
   */
  public final Builder setAccuracy2(float paramFloat) {
    this.accuracy = paramFloat;
    this.hasAccuracy = true;
    return this;
  }

  /**
   * Lazily creates the GPS holder; the same instance is later handed to the built location.
   */
  private final GmmLocation.GpsInfo getOrCreateGpsInfo() {
    if (this.gpsInfo == null)
      this.gpsInfo = new GmmLocation.GpsInfo(); 
    return this.gpsInfo;
  }

  private final GmmLocation.RouteSnappingInfo getOrCreateRouteSnappingInfo() {
    if (this.routeSnappingInfo == null)
      this.routeSnappingInfo = new GmmLocation.RouteSnappingInfo(); 
    return this.routeSnappingInfo;
  }

  /**
   * Same lazy creation as getOrCreateGpsInfo, but returns the builder for chaining, so a location
   * gets a GPS holder with default values.
   */
  public final Builder ensureGpsInfo() {
    if (this.gpsInfo == null)
      this.gpsInfo = new GmmLocation.GpsInfo(); 
    return this;
  }

  /**
   * Returns -1 when no GPS holder exists, matching GmmLocation.getSatelliteCount.
   */
  public final int getSatelliteCount() {
    int i;
    if (this.gpsInfo != null) {
      i = this.gpsInfo.satelliteCount;
    } else {
      i = -1;
    } 
    return i;
  }

  public final Builder setSatelliteCount(int paramInt) {
    (getOrCreateGpsInfo()).satelliteCount = paramInt;
    return this;
  }

  public final Builder setIsGpsAccurate(boolean paramBoolean) {
    (getOrCreateGpsInfo()).isGpsAccurate = paramBoolean;
    return this;
  }

  public final Builder setMightBeDeadReckoned(boolean paramBoolean) {
    (getOrCreateGpsInfo()).mightBeDeadReckoned = paramBoolean;
    return this;
  }

  /**
   * Mirrors GmmLocation.hasSatelliteCount on the builder's holder.
   */
  public final boolean hasSatelliteCount() {
    boolean bool;
    if (this.gpsInfo != null && this.gpsInfo.satelliteCount >= 0) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }

  public final boolean isMightBeDeadReckoned() {
    boolean bool;
    if (this.gpsInfo != null && this.gpsInfo.mightBeDeadReckoned) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }

  /**
   * This and every snapping setter below create the holder on first use, so any one of them makes
   * hasRouteSnappingInfo true on the built location.
   */
  public final Builder setConfidence(UpcomingDashState paramUpcomingDashState) {
    getOrCreateRouteSnappingInfo().confidence = paramUpcomingDashState;
    return this;
  }

  /**
   * Sets segment, snapped point, fraction and offset together; the location's fraction and offset
   * getters return them only while the segment is non-null.
   */
  public final Builder setSnapped(ChallengeRule paramSegment, IntPoint paramIntPoint, float paramFloat1, float paramFloat2) {
    GmmLocation.RouteSnappingInfo routeSnappingInfo = getOrCreateRouteSnappingInfo();
    routeSnappingInfo.segment = paramSegment;
    routeSnappingInfo.snappedPoint = paramIntPoint;
    routeSnappingInfo.segmentFraction = paramFloat1;
    routeSnappingInfo.segmentOffset = paramFloat2;
    return this;
  }

  /**
   * Puts into the holder's map, so a repeated key replaces the earlier confidence.
   */
  public final Builder setOnRouteConfidence(long paramLong, double paramDouble) {
    getOrCreateRouteSnappingInfo().onRouteConfidence.put(paramLong, paramDouble);
    return this;
  }

  public final Builder setOffPathSummary(OffPathSummary paramOffPathSummary) {
    getOrCreateRouteSnappingInfo().offPathSummary = paramOffPathSummary;
    return this;
  }

  public final Builder setMostLikelyFuturePath(MostLikelyFuturePath paramMostLikelyFuturePath) {
    getOrCreateRouteSnappingInfo().mostLikelyFuturePath = paramMostLikelyFuturePath;
    return this;
  }

  /**
   * Takes a copy while holding the bundle's lock; a null argument clears extras, including any
   * level keys merged earlier.
   */
  public final Builder setExtras2(Bundle paramBundle) {
    if (paramBundle == null) {
      this.extras = null;
    } else {
      synchronized (paramBundle) {
        this.extras = new Bundle(paramBundle);
      } 
    } 
    return this;
  }

  /**
   * Copies on first use and otherwise overlays with putAll, so keys in the argument replace
   * existing ones; the caller's bundle must not be null.
   */
  private final Builder mergeExtras(Bundle paramBundle) {
    synchronized (paramBundle) {
      if (this.extras == null) {
        this.extras = new Bundle(paramBundle);
      } else {
        this.extras.putAll(paramBundle);
      } 
      return this;
    } 
  }

  /**
   * A GmmLocation is stored by reference; its setters throw, so it cannot change through them. Any
   * other Location is copied, and if copying throws, the raw location becomes null instead of
   * failing the build.
   */
  public Builder setRawLocation(Location paramLocation) {
    if (paramLocation == null) {
      this.rawLocation = null;
    } else if (paramLocation instanceof GmmLocation) {
      this.rawLocation = paramLocation;
    } else {
      try {
        this.rawLocation = new Location(paramLocation);
      } catch (Exception exception) {
        this.rawLocation = null;
      } 
    } 
    return this;
  }

  // Autodrive and replayed locations count as mock locations too.
  private final Builder setIsMock(Location paramLocation) {
    boolean bool;
    // isFromMockProvider exists only from API 18, so older devices rely on the extras checks below
    // alone.
    if (Build.VERSION.SDK_INT >= 18 && paramLocation.isFromMockProvider()) {
      bool = true;
    } else {
      bool = false;
    } 
    Bundle bundle = paramLocation.getExtras();
    // getBoolean yields false for a missing key, so only an explicit true in either key marks the
    // location as mock.
    if (bundle != null) {
      if (bundle.getBoolean("autodrive"))
        bool = true; 
      if (bundle.getBoolean("replayedEvent"))
        bool = true; 
    } 
    this.isMockLocation = bool;
    return this;
  }

  public final Builder setLaneNumber(int paramInt) {
    getOrCreateRouteSnappingInfo().laneNumber = paramInt;
    return this;
  }

  // Always sets the flag; the argument is ignored.
  public final Builder setSingleModeAltitude(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().singleModeAltitude = true;
    return this;
  }

  public final Builder setLnObservationProbability(double paramDouble) {
    getOrCreateRouteSnappingInfo().lnObservationProbability = paramDouble;
    return this;
  }

  public final Builder setJumpedBackwardsAndSpun(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().jumpedBackwardsAndSpun = paramBoolean;
    return this;
  }

  public final Builder setOnToOffRoadTransition(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().onToOffRoadTransition = paramBoolean;
    return this;
  }

  public final Builder setFailsafesGenerated(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().failsafesGenerated = paramBoolean;
    return this;
  }

  // Always sets the flag; the argument is ignored.
  public final Builder setOnRoad(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().onRoad = true;
    return this;
  }

  // Always sets the flag; the argument is ignored.
  public final Builder setInStartupConfusion(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().inStartupConfusion = true;
    return this;
  }

  public final Builder setIsCarTileVersion(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().isCarTileVersion = paramBoolean;
    return this;
  }

  public final Builder setSnappingTileDataVersion(long paramLong) {
    getOrCreateRouteSnappingInfo().snappingTileDataVersion = paramLong;
    return this;
  }

  public final Builder setConnectedSegments(IdList paramIdList) {
    getOrCreateRouteSnappingInfo().connectedSegments = paramIdList;
    return this;
  }

  /**
   * Converts platform nanoseconds to milliseconds, truncating; for example 2,000,500,000 ns
   * becomes 2000 ms, so precision below one millisecond is lost.
   */
  private final Builder setElapsedRealtimeFromLocation(Location paramLocation) {
    return setElapsedRealtimeNanos(TimeUnit.NANOSECONDS.toMillis(paramLocation.getElapsedRealtimeNanos()));
  }

  /**
   * Puts into the holder's map, so a repeated key replaces the earlier distance.
   */
  public final Builder setModalDistance(long paramLong, double paramDouble) {
    getOrCreateRouteSnappingInfo().modalDistance.put(paramLong, paramDouble);
    return this;
  }

  public final Builder setSelectedRouteId(long paramLong) {
    getOrCreateRouteSnappingInfo().selectedRouteId = paramLong;
    return this;
  }

  public final Builder setTimeToComputeSnapping(long paramLong) {
    getOrCreateRouteSnappingInfo().timeToComputeSnapping = paramLong;
    return this;
  }

  public final Builder setJumpedDisconnectedSegments(boolean paramBoolean) {
    getOrCreateRouteSnappingInfo().jumpedDisconnectedSegments = paramBoolean;
    return this;
  }

  public final Builder setMetadata(LocationHistory paramLocationHistory) {
    getOrCreateRouteSnappingInfo().metadata = paramLocationHistory;
    return this;
  }

  public final Builder setSnappedRoadInfo(ReleasableHandle paramReleasableHandle) {
    getOrCreateRouteSnappingInfo().snappedRoadInfo = paramReleasableHandle;
    return this;
  }

  /**
   * Starts with every has-flag false and the accuracies at NaN, so a fresh builder contributes
   * only latitude, longitude, provider, extras and the point.
   */
  public Builder() {
    this.speedAccuracy = Float.NaN;
    this.bearingAccuracy = Float.NaN;
    this.verticalAccuracy = Float.NaN;
    this.fixups = false;
    this.hasAccuracy = false;
    this.hasAltitude = false;
    this.hasBearing = false;
    this.hasSpeed = false;
    this.hasTime = false;
    this.hasElapsedRealtimeNanos = false;
    this.hasRelativeTime = false;
    this.isMockLocation = false;
  }

  /**
   * Merges the level keys into extras, which also writes locationType 3 over any earlier value; a
   * null level leaves extras as they are.
   */
  private final Builder setLevel(LevelId paramLevelId) {
    this.level = paramLevelId;
    if (paramLevelId != null)
      mergeExtras(levelToBundle(paramLevelId)); 
    return this;
  }

  /**
   * Expects milliseconds despite the name; the GmmLocation constructor multiplies by one million
   * before the platform call.
   */
  public final Builder setElapsedRealtimeNanos(long paramLong) {
    this.hasElapsedRealtimeNanos = true;
    this.elapsedRealtimeNanos = paramLong;
    return this;
  }

  /**
   * Keeps the double coordinates in step with the integer point, which build() requires.
   */
  public final Builder setPoint(IntPoint paramIntPoint) {
    this.point = paramIntPoint;
    this.latitude = IntPoint.toLatitude(paramIntPoint.y);
    this.longitude = IntPoint.toLongitude(paramIntPoint.x);
    return this;
  }

  /**
   * Truncates toward zero when scaling to millionths of a degree; for example 37.4219999 gives
   * 37421999, so the point can lose up to one unit in the last place.
   */
  public final Builder setLatLng(double paramDouble1, double paramDouble2) {
    this.latitude = paramDouble1;
    this.longitude = paramDouble2;
    this.point = IntPoint.fromE6((int)(paramDouble1 * 1000000.0D), (int)(paramDouble2 * 1000000.0D));
    return this;
  }

  public final Builder setAltitude2(double paramDouble) {
    this.altitude = paramDouble;
    this.hasAltitude = true;
    return this;
  }

  public final Builder setBearing2(float paramFloat) {
    this.bearing = paramFloat;
    this.hasBearing = true;
    return this;
  }

  public final Builder setSpeed2(float paramFloat) {
    this.speed = paramFloat;
    this.hasSpeed = true;
    return this;
  }

  /**
   * Setting the flag matters: the constructor writes the time only when hasTime is true, and
   * equals compares time only when both sides have it.
   */
  public final Builder setTime2(long paramLong) {
    this.time = paramLong;
    this.hasTime = true;
    return this;
  }

  /**
   * The value is kept as is; when this is never called the constructor falls back to the clock.
   */
  public final Builder setRelativeTime(long paramLong) {
    this.hasRelativeTime = true;
    this.relativeTimeNanos = paramLong;
    return this;
  }

  /**
   * Copies platform-visible values; provider and coordinates are always copied, the others only
   * when the source has them.
   */
  private final void copyFromLocation(Location paramLocation) {
    if (paramLocation.hasAccuracy())
      setAccuracy2(paramLocation.getAccuracy()); 
    if (paramLocation.hasAltitude())
      setAltitude2(paramLocation.getAltitude()); 
    if (paramLocation.hasBearing())
      setBearing2(paramLocation.getBearing()); 
    setLatLng(paramLocation.getLatitude(), paramLocation.getLongitude());
    this.provider = paramLocation.getProvider();
    if (paramLocation.hasSpeed())
      setSpeed2(paramLocation.getSpeed()); 
    // From API 26 the accuracies are read from any Location. Below it only a GmmLocation can
    // supply them, from its private fields, so a plain Location leaves them unset.
    if (Build.VERSION.SDK_INT >= 26) {
      if (paramLocation.hasSpeedAccuracy())
        this.speedAccuracy = paramLocation.getSpeedAccuracyMetersPerSecond(); 
      if (paramLocation.hasBearingAccuracy())
        this.bearingAccuracy = paramLocation.getBearingAccuracyDegrees(); 
      if (paramLocation.hasVerticalAccuracy())
        this.verticalAccuracy = paramLocation.getVerticalAccuracyMeters(); 
    } else if (paramLocation instanceof GmmLocation) {
      GmmLocation gmmLocation = (GmmLocation)paramLocation;
      if (gmmLocation.hasSpeedAccuracy())
        this.speedAccuracy = gmmLocation.getSpeedAccuracyMetersPerSecond(); 
      if (gmmLocation.hasBearingAccuracy())
        this.bearingAccuracy = gmmLocation.getBearingAccuracyDegrees(); 
      if (gmmLocation.hasVerticalAccuracy())
        this.verticalAccuracy = gmmLocation.getVerticalAccuracyMeters(); 
    } 
  }

  
  /**
   * A null source leaves the builder unchanged. Extras must be copied before the level is parsed
   * from them, and setLevel then merges the level keys back into that copy.
   */
  public final Builder copyFrom(Location paramLocation) {
    if (paramLocation == null)
      return this; 
    copyFromLocation(paramLocation);
    Bundle bundle = paramLocation.getExtras();
    setExtras2(bundle);
    setLevel(GmmLocation.levelFromBundle(this.extras));
    setIsMock(paramLocation);
    // A GmmLocation also supplies its relative time, time only if it had one, and elapsed realtime
    // only if its mock flag shows one was set. It also supplies copies of the snapping and GPS
    // holders, fixups, and its source and raw location when non-null.
    if (paramLocation instanceof GmmLocation) {
      GmmLocation gmmLocation = (GmmLocation)paramLocation;
      this.hasRelativeTime = true;
      this.relativeTimeNanos = gmmLocation.relativeTimeNanos;
      if (gmmLocation.hasTime)
        setTime2(gmmLocation.getTime()); 
      if (gmmLocation.mock)
        setElapsedRealtimeNanos(gmmLocation.elapsedRealtimeNanos); 
      copyRouteSnappingInfo(gmmLocation);
      if (gmmLocation.gpsInfo != null)
        this.gpsInfo = new GmmLocation.GpsInfo(gmmLocation.gpsInfo); 
      this.fixups = gmmLocation.fixups;
      if (gmmLocation.delegate != null)
        this.source = gmmLocation.delegate; 
      // A null raw location on the source keeps whatever raw location the builder already had.
      if (gmmLocation.rawLocation != null)
        this.rawLocation = gmmLocation.rawLocation; 
    } else {
      // A plain Location always gets a time, so hasTime becomes true even when the platform time
      // is 0; elapsed realtime is copied from API 17, where the platform provides it.
      setTime2(paramLocation.getTime());
      if (Build.VERSION.SDK_INT >= 17)
        setElapsedRealtimeFromLocation(paramLocation); 
    } 
    return this;
  }

  /**
   * Copies the holder through its copy constructor, so the builder's later snapping setters edit
   * the copy; when the source has no snapping data, the builder's current holder is kept.
   */
  public final Builder copyRouteSnappingInfo(GmmLocation paramGmmLocation) {
    if (paramGmmLocation.routeSnappingInfo != null)
      this.routeSnappingInfo = new GmmLocation.RouteSnappingInfo(paramGmmLocation.routeSnappingInfo); 
    return this;
  }

  /**
   * Clearing the flag makes the constructor skip the platform setter, so the built location
   * reports no bearing.
   */
  public final Builder clearBearing() {
    this.bearing = 0.0F;
    this.hasBearing = false;
    return this;
  }

  /**
   * Clearing the flag makes the constructor skip the platform setter, so the built location
   * reports no speed.
   */
  public final Builder clearSpeed() {
    this.speed = 0.0F;
    this.hasSpeed = false;
    return this;
  }

  /**
   * Only the point is checked; setPoint, setLatLng or copyFrom with a non-null source must have
   * run first, otherwise an IllegalStateException is thrown.
   */
  public final GmmLocation build() {
    if (this.point != null)
      return new GmmLocation(this); 
    throw new IllegalStateException("latitude and longitude must be set");
  }
}

}
