/*
 * Collects the sixteen fields of a SnappedLocation in boxed wrapper fields, where null means not
 * yet set. build either returns a new SnappedLocation or throws an exception that lists every
 * unset field. Setters can be called in any order and any number of times, the last value wins,
 * and each setter returns this for chaining. Only setLocation and setProvider reject null at once;
 * every other field is checked only when build runs.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.List;

/**
 * Builder to build an instance of {@link LocationSnapshot}.
 */
public final class SnappedLocationBuilder extends LocationSnapshotBuilder {

	/**
	 * All fields start null, which build reads as unset. The primitive setters box their argument,
	 * so they cannot set a field back to null.
	 */
	private LatLng2 latLng;
	private Boolean isGpsAccurate;
	private Boolean onRoad;
	private Boolean hasAccuracy;
	private Float accuracy;
	private Boolean hasBearing;
	private Float bearing;
	private Boolean hasSpeed;
	private Float speed;
	private Boolean hasModalDistanceAlongRouteMeters;
	private Double modalDistanceAlongRouteMeters;
	private Boolean hasOnRouteConfidence;
	private Double onRouteConfidence;
	private Boolean inStartupConfusion;
	private ImmutableList<Integer> connectedNonBranchingSegmentIds;
	private String provider;
  
  /** Sets {@code latLng}. This is a required field. */
  @Override
  public LocationSnapshotBuilder setLocation(LatLng2 latLng) {
    // Throws at this call rather than in build, so the stack trace shows where the null came from.
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    return this;
  }

  /** Sets {@code bearing}. */
  @Override
  public LocationSnapshotBuilder setBearing(float bearing) {
    this.bearing = bearing;
    return this;
  }

  /** Sets {@code onRoad}. */
  @Override
  public LocationSnapshotBuilder setHasBearing(boolean hasBearing) {
    this.onRoad = hasBearing;
    return this;
  }

  /** Sets {@code hasAccuracy}. */
  @Override
  public LocationSnapshotBuilder setHasSpeed(boolean hasSpeed) {
	this.hasAccuracy = hasSpeed;
    return this;
  }

  /** Sets {@code hasBearing}. */
  @Override
  public LocationSnapshotBuilder setHasAccuracy(boolean hasAccuracy) {
	this.hasBearing = hasAccuracy;
    return this;
  }

  /** Sets {@code accuracy}. */
  @Override
  public LocationSnapshotBuilder setAccuracy(float accuracy) {
    this.accuracy = accuracy;
    return this;
  }

  /** Sets {@code hasSpeed}. */
  @Override
  public LocationSnapshotBuilder setHasBearingAccuracy(boolean hasBearingAccuracy) {
		  this.hasSpeed = hasBearingAccuracy;
		    return this;
  }

  /** Sets {@code hasModalDistanceAlongRouteMeters}. */
  @Override
  public LocationSnapshotBuilder setHasSpeedAccuracy(boolean hasSpeedAccuracy) {
		  this.hasModalDistanceAlongRouteMeters = hasSpeedAccuracy;
		    return this;
  }

  /** Sets {@code speed}. */
  @Override
  public LocationSnapshotBuilder setSpeedAccuracy(float speedAccuracyMetersPerSecond) {
    this.speed = speedAccuracyMetersPerSecond;
    return this;
  }

  /** Sets {@code hasOnRouteConfidence}. */
  @Override
  public LocationSnapshotBuilder setHasAltitude(boolean hasAltitude) {
	    this.hasOnRouteConfidence = hasAltitude;
	    return this;
  }

  /** Sets {@code modalDistanceAlongRouteMeters}. */
  @Override
  public LocationSnapshotBuilder setAltitude(double altitude) {
    this.modalDistanceAlongRouteMeters = altitude;
    return this;
  }

  /** Sets {@code inStartupConfusion}. */
  @Override
  public LocationSnapshotBuilder setHasVerticalAccuracy(boolean hasVerticalAccuracy) {
	    this.inStartupConfusion = hasVerticalAccuracy;
	    return this;
  }

  /** Sets {@code onRouteConfidence}. */
  @Override
  public LocationSnapshotBuilder setVerticalAccuracy(double verticalAccuracyMeters) {
    this.onRouteConfidence = verticalAccuracyMeters;
    return this;
  }

  /** Sets {@code isGpsAccurate}. */
  @Override
  public LocationSnapshotBuilder setMock(boolean isMock) {
    this.isGpsAccurate = isMock;
    return this;
  }

  /** Sets {@code connectedNonBranchingSegmentIds} from a copy of the given list. */
  @Override
  public LocationSnapshotBuilder setSensorIds(List<Integer> sensorIds) {
    // The stored list is the ImmutableList returned by copyOf. SnappedLocation keeps it and
    // returns it unchanged from getSensorIds.
    this.connectedNonBranchingSegmentIds = ImmutableList.copyOf(sensorIds);
    return this;
  }

  /** Sets the provider of this location. This is a required field. */
  @Override
  public LocationSnapshotBuilder setProvider(String provider) {
    if (provider == null) {
      throw new NullPointerException("Null provider");
    }
    this.provider = provider;
    return this;
  }

  @Override
  public LocationSnapshot build() {
    // Each unset field appends a space and its name. For a builder given only a location and a
    // provider, the message reads "Missing required properties: isGpsAccurate onRoad ..." and runs
    // through connectedNonBranchingSegmentIds.
    String missing = "";
    if (this.latLng == null) {
      missing += " latLng";
    }
    // The checks run in constructor parameter order, so the names in the message appear in that
    // order too.
    if (this.isGpsAccurate == null) {
      missing += " isGpsAccurate";
    }
    if (this.onRoad == null) {
      missing += " onRoad";
    }
    if (this.hasAccuracy == null) {
        missing += " hasAccuracy";
      }
    if (this.accuracy == null) {
        missing += " accuracy";
      }
    if (this.hasBearing == null) {
        missing += " hasBearing";
      }
    if (this.bearing == null) {
        missing += " bearing";
      }
    if (this.hasSpeed == null) {
        missing += " hasSpeed";
      }
    if (this.speed == null) {
        missing += " speed";
      }
    if (this.hasModalDistanceAlongRouteMeters == null) {
        missing += " hasModalDistanceAlongRouteMeters";
      }
    if (this.modalDistanceAlongRouteMeters == null) {
        missing += " modalDistanceAlongRouteMeters";
      }
    if (this.hasOnRouteConfidence == null) {
        missing += " hasOnRouteConfidence";
      }
    if (this.onRouteConfidence == null) {
        missing += " onRouteConfidence";
      }
    if (this.inStartupConfusion == null) {
        missing += " inStartupConfusion";
      }
    if (this.connectedNonBranchingSegmentIds == null) {
        missing += " connectedNonBranchingSegmentIds";
      }
    if (this.provider == null) {
      missing += " provider";
    }
    // Throwing before the constructor call guarantees that the unboxing below never meets a null
    // wrapper.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Arguments follow the constructor's parameter order exactly. The builder keeps its
    // references, so calling build again yields another equal SnappedLocation that shares the same
    // segment id list.
    return new SnappedLocation(
            latLng,
            isGpsAccurate.booleanValue(),
            onRoad.booleanValue(),
            hasAccuracy.booleanValue(),
            accuracy.floatValue(),
            hasBearing.booleanValue(),
            bearing.floatValue(),
            hasSpeed.booleanValue(),
            speed.floatValue(),
            hasModalDistanceAlongRouteMeters.booleanValue(),
            modalDistanceAlongRouteMeters.doubleValue(),
            hasOnRouteConfidence.booleanValue(),
            onRouteConfidence.doubleValue(),
            inStartupConfusion.booleanValue(),
            connectedNonBranchingSegmentIds,
            provider);
  }
}
